/*
 * First tab of ReinforceTabView: a ListView backed by a QueueAdapter over the pending queue, with
 * no dividers and with clicks and long clicks off on the list, so only each row's own button
 * reacts.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class ReinforceListTab extends TabPanel {

    private BaseAdapter adapter;
    private ListView listView;
    private ReinforceTabView parentTab;

    public ReinforceListTab(ReinforceTabView parentTab) {
        super(parentTab.getContext());
        this.parentTab = parentTab;
        setTextRes(StringIds2.fL);
        this.adapter = new QueueAdapter(this.parentTab);
        this.listView = ListViewFactory.createListView(this.adapter);
        this.listView.setDividerHeight(0);
        this.listView.setClickable(false);
        this.listView.setLongClickable(false);
    }

    @Override
    public final View createView() {
        // Returns null; the tab's content comes from createTabContent instead.
        return null;
    }

    public final void refresh() {
        this.adapter.notifyDataSetChanged();
        this.listView.invalidate();
    }

    @Override
    public final View createTabContent(String tag) {
        return this.listView;
    }

	@Override
	public final void refresh3() {
		// Called by ReinforceTabView.refresh on the current page; it scrolls to the first row and
		// then redraws.
		listView.setSelection(0);
		refresh();
	}

}
