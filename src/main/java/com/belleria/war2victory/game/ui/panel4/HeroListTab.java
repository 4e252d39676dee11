/*
 * Tab listing the units from packet 1830. createTabContent builds the list with an
 * ItemListAdapter2 and a HeroListItemClickListener. HeroWindow registers this tab as packet 1830's
 * listener, so onComplete runs when that packet completes and refreshes the list only when its
 * result code is 1.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.CompleteListener;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.world.UnitFlagListPacket;

public final class HeroListTab extends TabPanel implements CompleteListener {
    private Context context;
    private ListView listView;
    private ItemListAdapter2 adapter;

    public HeroListTab(Context context) {
        super(context, StringIds2.heroListTabTitle);
        this.context = context;
    }

    @Override
    public final View createView() {
        return null;
    }

    @Override
    public final void onComplete() {
        final UnitFlagListPacket flagListPacket =
                (UnitFlagListPacket) NetManager.getInstance().getPacket(1830);
        if (flagListPacket.resultCode == 1) {
            refresh3();
        }
    }

    @Override
    public final View createTabContent(String title) {
        adapter = new ItemListAdapter2(context, (byte) 0);
        listView = ListViewFactory.createListView(adapter);
        listView.setDividerHeight(8);
        // Clicks go to HeroListItemClickListener, which maps the clicked position straight into
        // packet 1830's units.
        listView.setOnItemClickListener(new HeroListItemClickListener(this));

        return listView;
    }

    @Override
    public final void refresh3() {
        // adapter and listView come from createTabContent, so that method must have run before any
        // refresh.
        adapter.notifyDataSetChanged();
        listView.invalidate();
    }
}
