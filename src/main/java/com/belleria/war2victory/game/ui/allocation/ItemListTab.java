/*
 * Tab that lists items through an ItemListAdapter sharing this tab's CountdownTimer. It has no
 * header view, shows the list with a divider drawable, and on refresh reloads the adapter's items
 * and redraws the list.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.timer.CountdownTimer;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class ItemListTab extends TabPanel {
    /**
     * Owned by this tab and passed to the adapter. releaseCache stops it, and CampaignPanel calls
     * releaseCache when it is left.
     */
    private CountdownTimer cache = new CountdownTimer();
    private ItemListAdapter adapter = new ItemListAdapter(getContext(),
            cache);

    public ItemListTab(final Context context) {
        super(context, StringIds2.itemListTabTitle);
    }

    @Override
    public final View createView() {
        // No special header view is needed for this tab.
        return null;
    }

    public final void releaseCache() {
        cache.stop();
    }

    @Override
    public final View createTabContent(final String type) {
        ListView listView = ListViewFactory.createListView(adapter);
        listView.setDivider(getContext().getResources().getDrawable(
                DrawableIds.listDivider));

        return listView;
    }

    @Override
    public final void refreshTab() {
        // The reload must come before notifyDataSetChanged so that the list redraws with the new
        // items.
        adapter.reloadItems();
        adapter.notifyDataSetChanged();
    }
}
