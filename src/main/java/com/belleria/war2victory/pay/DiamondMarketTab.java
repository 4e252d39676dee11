/*
 * Diamond tab of the market screen. createTabContent inflates a title-and-list layout and shows
 * the message of packet 20002 as the title only when that message is non-empty. It fills the list
 * with a DiamondListAdapter when packet 20015 is enabled. Otherwise it hides the list and, unless
 * screenWidth is 1021, shows S10906 in white. createView and refreshContent hand off to an
 * InfoBar.
 */
package com.belleria.war2victory.pay;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.GlobalConfig;
import com.belleria.war2victory.R;
import com.belleria.war2victory.game.ui.market2.InfoBar;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.roster.InfoListPacket;
import com.belleria.war2victory.net.roster.UpdateCheck;

public final class DiamondMarketTab extends TabPanel {
  Context context;
  private InfoBar contentPanel;

  public DiamondMarketTab(Context context) {
    super(context, R.string.S112);
    this.context = context;
    this.contentPanel = new InfoBar(this.context, false);
  }

  @Override
  public final View createView() {
    return this.contentPanel.getView();
  }

  @Override
  public final View createTabContent(String pageId) {
    LinearLayout ContentLayout = (LinearLayout) View.inflate(this.context, R.layout.market_diamond_title, null);

    TextView title = (TextView) ContentLayout.findViewById(R.id.market_diamond_title_textview);
    InfoListPacket DiamondPacket = (InfoListPacket) NetManager.getInstance().getPacket(20002);

    title.setText(DiamondPacket.message);
    // setText runs before this check, so an empty or null message is set and then hidden together
    // with the info line.
    if ((DiamondPacket.message == null) || ("".equals(DiamondPacket.message))) {
      title.setVisibility(View.GONE);
      ContentLayout.findViewById(R.id.infoline).setVisibility(View.GONE);
    } else {
      title.setVisibility(View.VISIBLE);
      ContentLayout.findViewById(R.id.infoline).setVisibility(View.VISIBLE);
    }

    ListView list = (ListView) ContentLayout.findViewById(R.id.diamond_list);
    UpdateCheck flag = (UpdateCheck) NetManager.getInstance().getPacket(20015);

    if (flag.enabled) {
      list.setAdapter(new DiamondListAdapter(this));
      list.setVisibility(View.VISIBLE);
    } else {
      // The list is hidden in both cases; the width check decides only whether the title is
      // replaced.
      if (GlobalConfig.screenWidth != 1021) {
        title.setText(R.string.S10906);
        title.setVisibility(View.VISIBLE);
        title.setTextColor(this.context.getResources().getColor(R.color.white));
      }

      list.setVisibility(View.GONE);
    }

    // This styling applies whether or not the list is visible: no fading edge, no divider and a
    // transparent selector.
    list.setVerticalFadingEdgeEnabled(false);
    list.setDividerHeight(0);
    list.setSelector(new ColorDrawable(0));

    return ContentLayout;
  }

  @Override
  public final void refreshContent() {
    this.contentPanel.refresh();
  }
}
