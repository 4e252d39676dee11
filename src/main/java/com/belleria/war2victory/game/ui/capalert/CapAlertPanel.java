package com.belleria.war2victory.game.ui.capalert;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

/**
 * The alert tab of CapPanel: the alert page of the cached 1011 packet (reply type 1), counted
 * down by CapAlertData's timer until the page ends its transition.
 */
public final class CapAlertPanel extends TabPanel
{
    private CapAlertData data = new CapAlertData();

    private CapRecordAdapter adapter;

    public CapAlertPanel(Context context)
    {
        super(context, StringIds.alertTab);
    }

    @Override
    public final View createView()
    {
        return null;
    }

    @Override
    public final View createTabContent(String tag)
    {
        this.adapter = new CapRecordAdapter(this.getContext(), this.data, this.getListener());
        ListView listView = ListViewFactory.createEmptyListView();
        listView.setAdapter(this.adapter);
        return listView;
    }

    public final void stopObserving()
    {
        this.data.stopObserving();
        if (this.adapter != null)
        {
            this.adapter.unregister();
        }
    }
}
