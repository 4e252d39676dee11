/*
 * Shows the resource list tab, keeps it current from GameTimer, and adds a footer button only
 * while buff22Active is false. The constructor registers the tab as a timer observer, and
 * CityIconTabs.onTransitionEnd calls unregister to remove it. Each timer update and each
 * refreshTab call redraws the list through its adapter; refreshTab also logs a FlurryAgent event.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.notice.BuffState;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

import java.util.Observable;
import java.util.Observer;

public final class ResourceInfoTab extends TabPanel implements
        Observer {
    /**
     * Static, so all instances share one list. Each createTabContent call replaces it, and later
     * refreshes act on the most recently created list.
     */
    private static ListView resourceList;

    private Button actionButton;

    public ResourceInfoTab(Context context, int titleRes) {
        super(context, titleRes);
        GameTimer.getInstance().registerObserver(TimerIds.RESOURCE_LIST, this);
    }

    /**
     * Needs createTabContent to have run, because resourceList is assigned only there.
     */
    private static void refreshResourceList() {
        ((BaseAdapter) resourceList.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public final View createView() {
        RelativeLayout root = null;
        Context context = this.getContext();
        // When buff22Active is true no footer is inflated and null is returned, so the action
        // button is never created.
        if (!BuffState.buff22Active) {
            root = (RelativeLayout) View
                    .inflate(context, LayoutIds2.resourceInfoFooter, null);
            this.actionButton = (Button) root
                    .findViewById(ViewIds.resourceActionButton);
            this.actionButton
                    .setOnClickListener(new ResourceInfoClickListener(this, context));
        }

        return root;
    }

    public final void unregister() {
        GameTimer.getInstance().deleteObserver(this);
    }

    @Override
    public final View createTabContent(String tag) {
        // The adapter and the item click listener both receive this tab.
        resourceList = ListViewFactory
                .createListView(new ResourceStatAdapter(this)
                        );
        resourceList.setDividerHeight(8);
        resourceList.setOnItemClickListener(new ListItemClickListener(
                this));
        resourceList.setVerticalFadingEdgeEnabled(false);
        return resourceList;
    }

    @Override
    public final void refreshTab() {
        refreshResourceList();
        FlurryAgent.logEvent("CityIcon_ResInfo");
    }

    /**
     * Timer notifications redraw the list without logging the event that refreshTab sends.
     */
    @Override
    public final void update(Observable obs, Object arg2) {
        refreshResourceList();
    }
}
