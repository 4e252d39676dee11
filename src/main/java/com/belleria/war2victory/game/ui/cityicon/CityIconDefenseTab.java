/*
 * A TabPanel whose content is a list view backed by DefenseInfoAdapter, built by ListViewFactory
 * with no fading edge and zero divider height. createTabContent must run before refresh3, which
 * casts the list's adapter to BaseAdapter, calls notifyDataSetChanged and logs a Flurry event.
 * createView returns null, so the panel supplies its view only through createTabContent.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class CityIconDefenseTab extends TabPanel {

    private ListView listView;

    public CityIconDefenseTab(Context context, int titleId) {

        super(context, titleId);
    }

    @Override
    public View createTabContent(String param) {

        this.listView = ListViewFactory
                .createListView(new DefenseInfoAdapter(this));

        this.listView.setVerticalFadingEdgeEnabled(false);

        this.listView.setDividerHeight(0);

        return this.listView;
    }

    @Override
    public void refresh3() {

        ((BaseAdapter)this.listView.getAdapter()).notifyDataSetChanged();

        FlurryAgent.logEvent("CityIcon_DefenseInfo");
    }

    @Override
    public View createView() {

        return null;
    }
}
