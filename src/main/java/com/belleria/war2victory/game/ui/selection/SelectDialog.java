/*
 * Shows the details of one event: an HTML description, one row per item with a two-state label, a
 * list of names, and a confirm button. The data comes from the cached request 1603. Confirm sends
 * request 1604, and onResult chains the follow-up requests. On success it reloads several requests
 * and then either moves to the next event through 1608, when skipConfirm is set, or reloads the
 * tab list through 1601 and goes back. The dialog is the listener for its own sends, so each reply
 * comes back to onResult.
 */
package com.belleria.war2victory.game.ui.selection;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.city.CityEvent;
import com.belleria.war2victory.city.CityEvents;
import com.belleria.war2victory.city.CityInfo;
import com.belleria.war2victory.city.CityItem;
import com.belleria.war2victory.city.CityList;
import com.belleria.war2victory.city.CityUpgrade;
import com.belleria.war2victory.game.guide.GuideOverlay;
import com.belleria.war2victory.game.guide.GuideStepFactory;
import com.belleria.war2victory.game.notice.ResourceTicker;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;

import java.util.ArrayList;
import java.util.List;

public final class SelectDialog
extends BasePage
implements ResultListener {
    private ChoiceAdapter adapter;
    /**
     * Static flag read when request 1604 succeeds: when true, the dialog moves on to the next
     * event through request 1608 instead of reloading the tab list and closing.
     */
    public static boolean skipConfirm = false;
    private Button confirmButton;
    /**
     * The event currently shown; refresh reloads it from request 1603, and a 1608 reply replaces
     * it with the first returned event.
     */
    protected CityEvent data;
    private TextView statusText;
    /**
     * Title set by refresh; it starts as the constructor's title and becomes the next event's
     * owner after a 1608 reply.
     */
    private String selectedTitle;

    public SelectDialog(Context context, SelectListDialog parentPage, String title) {
        super(context, LayoutIds2.ej, parentPage);
        setResultCode(38);
        this.data = ((CityInfo)NetManager.getInstance().getRequest(1603)).getInfo();
        setTitleColor(context.getResources().getColor(ColorIds.i));
        // A zero radius and a transparent color turn off the title's text shadow.
        this.getTitleTextView().setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        this.selectedTitle = title;
        this.build();
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
            case 513: {
                ResourceTicker.getInstance().loadConfig();
                break;
            }
            case 1608: {
                ArrayList<CityEvent> events = ((CityEvents)NetManager.getInstance().getRequest(1608)).events;
                // If another event is waiting, the dialog stays open: it points request 1603 at
                // that event's id, uses its owner as the title and fetches 1603 again, and that
                // reply redraws the page. If none is left, it closes, restores the activity views
                // and shows the guide step created from 32.
                if (events.size() > 0) {
                    CityEvent cityEvent = events.get(0);
                    ((CityInfo)NetManager.getInstance().getRequest(1603)).setCount(cityEvent.id);
                    this.data = cityEvent;
                    this.selectedTitle = cityEvent.owner;
                    NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1603});
                    GameActivity.activeInstance.refreshWorldViewAsync();
                } else {
                    this.navigateBack();
                    GameActivity.activeInstance.hideOverlay();
                    GameActivity.activeInstance.refreshStatusView();
                    GuideOverlay.getInstance().show(GuideStepFactory.getInstance().create(32), false);
                }
                break;
            }
            case 1604: {
                CityUpgrade info = (CityUpgrade)NetManager.getInstance().getRequest(1604);
                // resultCode 1 means success. Any other value shows the reply's errorMessage and
                // calls refresh, which turns confirm back on if no item has kind 0.
                if (info.resultCode == 1) {
                    NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{513, 206, 715, 3001});
                    if (skipConfirm) {
                        NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1608});
                    } else {
                        ((CityList)NetManager.getInstance().getRequest(1601)).state = ((SelectTab)SelectListDialog.getInstance(this.getContext()).getCurrentPage()).getTabType();
                        NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1601});
                    }
                    // The 10007 reply goes to the activity's data updater, not to this dialog.
                    NetManager.getInstance().send(GameActivity.activeInstance.dataUpdater, GameActivity.activeInstance, new int[]{10007});
                } else {
                    PanelManager.show(this.getContext(), new TextDialog(this.getContext(), info.errorMessage));
                    GameActivity.activeInstance.hideOverlay();
                    this.refresh();
                }
                break;
            }
            case 1601: {
                this.navigateBack();
                GameActivity.activeInstance.hideOverlay();
                break;
            }
            // Reached after the next-event path fetches 1603 again; refresh redraws from the new
            // event, and the overlay shown by confirm is hidden.
            case 1603: {
                this.refresh();
                GameActivity.activeInstance.hideOverlay();
                GameActivity.activeInstance.checkPendingRewards();
            }
        }
    }

    @Override
    public final void onTransitionEnd() {
    }

    @Override
    public final View createFooterView() {
        return null;
    }

    @Override
    public final void refresh() {
        // Rereads the cached request every time, so a new 1603 reply is picked up here.
        this.data = ((CityInfo)NetManager.getInstance().getRequest(1603)).getInfo();
        this.setTitle(this.selectedTitle);
        // The description holds HTML markup, which Html.fromHtml turns into styled text.
        this.statusText.setText(Html.fromHtml(this.data.description));
        // ChoiceAdapter reads dialog.data directly, so this call shows the names of the event just
        // reassigned above.
        this.adapter.notifyDataSetChanged();
        // the confirm button is only enabled when no item has kind 0
        boolean canConfirm = true;
        // For item kinds [1, 0, 2] the loop stops at index 1 and the button is disabled; for [1,
        // 2], or for no items, it stays enabled.
        for (int i = 0; i < this.data.items.size(); ++i) {
            if (((CityItem)this.data.items.get(i)).kind != 0) continue;
            canConfirm = false;
            break;
        }
        if (canConfirm) {
            this.confirmButton.setEnabled(true);
        } else {
            this.confirmButton.setEnabled(false);
        }
    }

    public final void confirm() {
        // Disabled at once so a second tap cannot send request 1604 again; the shown code turns it
        // back on only in refresh.
        this.confirmButton.setEnabled(false);
        GameActivity.activeInstance.showOverlay();
        CityInfo cityInfo = (CityInfo)NetManager.getInstance().getRequest(1603);
        ((CityUpgrade)NetManager.getInstance().getRequest(1604)).value = cityInfo.getInfo().id;
        NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1604});
    }

    public final View getConfirmButton() {
        return this.confirmButton;
    }

    @Override
    public final View createContentView() {
        // Adds one row per item to the zK container, sizes the names list to fit every row, wires
        // the confirm button and then refreshes.
        LinearLayout view = (LinearLayout)View.inflate(this.getContext(), LayoutIds2.ei, null);
        ViewGroup viewGroup = (ViewGroup)view.findViewById(ViewIds.zK);
        List<CityItem> dataList = this.data.items;
        for (int i = 0; i < dataList.size(); ++i) {
            CityItem item = dataList.get(i);
            View itemRow = View.inflate(this.getContext(), LayoutIds2.fJ, null);
            ((TextView)itemRow.findViewById(ViewIds.zI)).setText(item.label);
            TextView textView = (TextView)itemRow.findViewById(ViewIds.zJ);
            // Kind 0 gets text jU in color i, and any other kind gets jT in color c; refresh uses
            // the same kind 0 test to block confirm.
            if (item.kind == 0) {
                textView.setText(StringIds2.jU);
                textView.setTextColor(this.getContext().getResources().getColor(ColorIds.i));
            } else {
                textView.setText(StringIds2.jT);
                textView.setTextColor(this.getContext().getResources().getColor(ColorIds.c));
            }
            viewGroup.addView(itemRow);
        }
        this.statusText = (TextView)view.findViewById(ViewIds.sx);
        ListView listView = (ListView)view.findViewById(ViewIds.sy);
        listView.setDividerHeight(0);
        this.adapter = new ChoiceAdapter(this);
        ChoiceAdapter listAdapter = this.adapter;
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // The list height is fixed so every row shows without scrolling: one row is measured with
        // no constraints, then height = (divider + row height) × count. With a divider of 0, a 40
        // px row and 3 names, that gives 120 px.
        View listItem = listAdapter.getView(0, null, listView);
        listItem.measure(0, 0);
        layoutParams.height = (listView.getDividerHeight() + listItem.getMeasuredHeight()) * listAdapter.getCount();
        listView.setLayoutParams(layoutParams);
        // Disabling the list makes it display-only, so its rows take no taps.
        listView.setEnabled(false);
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setAdapter(listAdapter);
        this.confirmButton = (Button)view.findViewById(ViewIds.sw);
        this.confirmButton.setOnClickListener(new DialogClickListener(this));
        // Runs last because refresh uses statusText, adapter and confirmButton, all assigned
        // above.
        this.refresh();
        return view;
    }
}
