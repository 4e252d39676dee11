/*
 * Shows the rewards for one target id through PagedListAdapter, with a footer holding a claim
 * button and a refresh button. When readOnly is set, both buttons are hidden. The claim flow shows
 * summary and sends targetId, and the refresh flow goes through requestClaim and
 * RefreshResponseHandler. refresh reloads the adapter, enables the refresh button only while the
 * 1068 packet's getTwoRound is above zero, and updates summary.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.c.b.messages.ExtendedLongRequest;
import com.belleria.war2victory.c.b.messages.GroupResponse;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;

public final class RewardPage extends BottomBarPage {
  private PagedListAdapter adapter;
  /**
   * Holds the rewardRefreshButton view, which is wired to RefreshClickListener. refresh must not
   * run before createFooterView, because it reads this field.
   */
  private Button claimButton;

  /**
   * Text shown in the claim confirm dialog. It is read at construction and again in every refresh.
   */
  String summary;
  private boolean readOnly;
  long targetId;

  public RewardPage(long targetId2, Context context, BasePage parent,
      boolean show) {
    super(context, parent);
    this.readOnly = show;
    this.targetId = targetId2;
    this.setTitleRes(StringIds2.rewardPageTitle);
    this.adapter = new PagedListAdapter(targetId2, this, this.readOnly);
    final GroupResponse request = (GroupResponse) NetManager.getInstance().getRequest(1068);
    // Reading summary here means the claim dialog has text even before the first refresh.
    this.summary = request.getTwoLabel();
    build();
  }

  @Override
  public final View createContentView() {
    final ListView lv = ListViewFactory.createEmptyListView();
    lv.setAdapter(adapter);
    return lv;
  }

  @Override
  public final View createFooterView() {
    final View v = View.inflate(getContext(), LayoutIds2.rewardFooter, null);
    final Button btnBack = (Button) v.findViewById(ViewIds.rewardClaimButton);
    btnBack.setOnClickListener(new ClaimClickListener(this));
    this.claimButton = (Button) v.findViewById(ViewIds.rewardRefreshButton);
    this.claimButton.setOnClickListener(new RefreshClickListener(this));
    // readOnly hides both buttons with GONE, so neither the claim flow nor the refresh flow can
    // start.
    if (this.readOnly) {
      btnBack.setVisibility(View.GONE);
      this.claimButton.setVisibility(View.GONE);
    } else {
      btnBack.setVisibility(View.VISIBLE);
      this.claimButton.setVisibility(View.VISIBLE);
    }
    return v;
  }

  @Override
  public final void onTransitionEnd() {

  }

  @Override
  public final void refresh() {
    // loadState runs before notifyDataSetChanged so the list redraws from the reloaded state.
    this.adapter.loadState();
    this.adapter.notifyDataSetChanged();
    final GroupResponse request = (GroupResponse) NetManager.getInstance()
        .getRequest(1068);
    // For example, a round count of 0 disables the button and 3 enables it.
    if (request.getTwoRound() > 0) {
      this.claimButton.setEnabled(true);// 可以领取
    } else {
      this.claimButton.setEnabled(false);// 不可以领取
    }
    this.summary = request.getTwoLabel();// 保证领取的时候，显示的文字是最新的文字
  }

  /**
   * Starts the refresh flow. The overlay shown here is hidden by RefreshResponseHandler after a
   * failed 1053 or after the 1068 result.
   */
  protected final void requestClaim() {
    GameActivity.activeInstance.showOverlay();
    final ExtendedLongRequest request = (ExtendedLongRequest) NetManager.getInstance()
        .getRequest(1053);
    request.setSingle(this.targetId);
    NetManager.getInstance().sendRequest(new RefreshResponseHandler(this), GameActivity.activeInstance,
        new int[] { request.messageType });
  }
}
