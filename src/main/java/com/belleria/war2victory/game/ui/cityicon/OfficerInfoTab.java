/*
 * Shows a list backed by ItemListAdapter2 as one tab of the city information screen.
 * createTabContent builds the list and keeps it in a field. refreshTab, which needs that field
 * set, asks the adapter to redraw and logs an event through FlurryAgent.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel4.ItemListAdapter2;

public final class OfficerInfoTab extends TabPanel {
    private ListView list;

    public OfficerInfoTab(Context context, int titleRes) {
        super(context, titleRes);
    }

    @Override
    public final View createView() {
        // This tab supplies no view from this hook; all of its content comes from
        // createTabContent.
        return null;
    }

    @Override
    public final View createTabContent(String tag) {
        ItemListAdapter2 adapter = new ItemListAdapter2(this.getContext());
        this.list = ListViewFactory.createListView(adapter);
        this.list.setVerticalFadingEdgeEnabled(false);
        this.list.setDividerHeight(0);
        return this.list;
    }

    @Override
    public final void refreshTab() {
        ((BaseAdapter) this.list.getAdapter()).notifyDataSetChanged();
        FlurryAgent.logEvent("CityIcon_OfficerInfo");
    }
}
