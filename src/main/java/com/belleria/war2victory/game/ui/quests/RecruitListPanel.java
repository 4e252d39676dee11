/*
 * Tab panel whose content is a list backed by RewardListAdapter and whose footer button calls
 * reload. reload shows the overlay and registers message types 206 and 513 with this panel as
 * listener. A 513 reply opens a ResourcePanel, and any reply with result code -1 hides the overlay
 * and shows its error text.
 */
package com.belleria.war2victory.game.ui.quests;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

public final class RecruitListPanel extends TabPanel implements ResultListener {

    public BasePage callback;
    private ListView listView;
    private BaseAdapter adapter;
    
    public RecruitListPanel(final Context context, final BasePage callback) {
        super(context);

        this.callback      = callback;
        setTextRes(StringIds2.recruit_list_tab);
    }

    @Override
    public final View createView() {
        final RelativeLayout view   = (RelativeLayout) View.inflate(getContext(), LayoutIds2.tab_footer, null);
        final Button button         = (Button)view.findViewById(ViewIds.footer_button);
        button.setText(StringIds2.recruit_button);
        button.setOnClickListener(new RecruitClickListener(this));
        
        return view;
    }
    
    @Override
    public final void onResult(final NetRequest request) {
        // Failures of either type share this path; a successful 206 reply matches no case in the
        // switch.
        if (request.resultCode == -1) {
            GameActivity.activeInstance.hideOverlay();
            PanelManager.show(getContext(), new TextDialog(getContext(), request.errorMessage));
        } else {
            switch (request.messageType) {
                case 513: {
                    GameActivity.activeInstance.hideOverlay();
                    new ResourcePanel(getContext(), this).restore();
                    break;
                }
            }
        }
    }
    
    @Override
    public final void refreshTab() {
    }
    
    public final void reload() {
        GameActivity.activeInstance.showOverlay();
        // The overlay shown above is hidden when the 513 reply arrives or either reply is refused.
        NetManager.getInstance().register(this, GameActivity.activeInstance, 
                new int[]{206, 513});
    }

    @Override
    public final View createTabContent(final String tag) {
        // The adapter exists only once the tab content is built, which is why refreshList tests it
        // for null.
        adapter     = new RewardListAdapter(this, getContext());
        listView    = ListViewFactory.createListView(adapter);
        
        // ListView.setDividerHeight takes pixels, so the gap between rows is 8 px.
        listView.setDividerHeight(8);
        listView.setVerticalFadingEdgeEnabled(false);
        return listView;
    }
    
    public final void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
