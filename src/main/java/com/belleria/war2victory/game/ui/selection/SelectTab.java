/*
 * One tab of SelectListDialog. It lists the events for its tabType, and when a row is tapped it
 * fetches that event's details and opens a SelectDialog. TabItemClickListener stores the tapped
 * event in selectedItem and sends request 1603 with this tab as listener. onResult then opens the
 * dialog with the event's owner as title, or shows the reply's error text.
 */
package com.belleria.war2victory.game.ui.selection;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.city.CityEvent;
import com.belleria.war2victory.city.CityInfo;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;

public final class SelectTab
extends TabPanel
implements ResultListener {
    private ListView listView;
    private TabItemAdapter adapter;
    /**
     * Type byte taken from the rank record; adapters read the list at index tabType - 1, so rank 1
     * maps to index 0.
     */
    final byte tabType;
    /**
     * Static label width in pixels applied at construction, so a change affects only tabs built
     * after it.
     */
    public static int width = 180;
    /**
     * Set by TabItemClickListener before request 1603 is sent; onResult reads its owner for the
     * dialog title.
     */
    CityEvent selectedItem;

    public SelectTab(Context context, byte tabType, String label) {
        super(context, LayoutIds2.fG);
        this.tabType = tabType;
        this.setText(label);
        TextView textView = this.getTextView();
        textView.setTextColor(context.getResources().getColor(ColorIds.i));
        textView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        // Padding is 30 px on the left and right only, inside the fixed width set below.
        textView.setPadding(30, 0, 30, 0);
        textView.getLayoutParams().width = width;
    }

    @Override
    public final View createView() {
        return null;
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
            case 1603: {
                CityInfo cityInfo = (CityInfo)request;
                GameActivity.activeInstance.hideOverlay();
                // The overlay is hidden on both outcomes. resultCode 1 opens a new dialog with
                // SelectListDialog as parent, and any other value shows the error text.
                if (cityInfo.resultCode == 1) {
                    new SelectDialog(this.getContext(), SelectListDialog.getInstance(this.getContext()), this.selectedItem.owner).restore();
                } else {
                    PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, request.errorMessage));
                }
            }
        }
    }

    public final byte getTabType() {
        return this.tabType;
    }

    @Override
    public final View createTabContent(String string) {
        this.listView = (ListView)View.inflate(this.getContext(), LayoutIds2.cp, null);
        // -1 is MATCH_PARENT, so the list fills the tab in both directions.
        this.listView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.listView.setDividerHeight(0);
        // A transparent cache hint, selector and background let each row's own background show
        // through.
        this.listView.setCacheColorHint(0);
        this.listView.setSelector(new ColorDrawable(0));
        this.listView.setVerticalFadingEdgeEnabled(false);
        this.adapter = new TabItemAdapter(this, this.tabType);
        this.listView.setAdapter(this.adapter);
        this.listView.setBackgroundColor(0);
        this.listView.setOnItemClickListener(new TabItemClickListener(this));
        return this.listView;
    }

    @Override
    public final void refreshContent() {
        this.adapter.notifyDataSetChanged();
        // Moves back to the first row after the data changes.
        this.listView.setSelection(0);
        this.listView.invalidate();
    }
}
