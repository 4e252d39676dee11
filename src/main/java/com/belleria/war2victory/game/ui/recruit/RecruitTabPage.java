/*
 * Provides a recruit tab whose content is a list built by ItemListAdapter2 when packet 1054 has
 * reserves, or an empty-list layout otherwise. refreshTab reloads and redraws the adapter's items
 * when reserves exist and a list was built.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.c.b.messages.RosterResponse;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;

import java.util.List;

/**
 * UI component: tab page
 *
 */
public final class RecruitTabPage extends TabPanel {
    private ItemListAdapter2 adapter;
    private ListView listView;

    public RecruitTabPage(final Context context) {
        super(context);
        setTextRes(StringIds.recruitTabTitle);
    }

    @Override
    public final View createView() {
        return null;
    }

    /**
     * Create tab content view
     */
    public final View createTabContent(final String tag) {
        final RosterResponse rosterPacket = (RosterResponse) NetManager
                .getInstance().getPacket(1054);
        final List reserveList = rosterPacket.getReserves();
        // The choice is made when the content is built. If reserves appear only later, refreshTab
        // does nothing because adapter stays null.
        if ((reserveList != null) && (reserveList.size() > 0)) {
            adapter = new ItemListAdapter2(getListener());
            listView = ListViewFactory.createListView(adapter);
            listView.setDividerHeight(8);
            // Color 0 is fully transparent, so the tab's own background shows through.
            listView.setBackgroundColor(0);
            return listView;
        } else {
            return View.inflate(getContext(), LayoutIds.emptyList, null);
        }
    }

    @Override
    public final void refreshTab() {
        final RosterResponse rosterPacket = (RosterResponse) NetManager
                .getInstance().getPacket(1054);
        final List listReserves = rosterPacket.getReserves();
        if ((listReserves != null) && (adapter != null)) {
            adapter.loadItems();
            adapter.notifyDataSetChanged();
        }
    }
}
