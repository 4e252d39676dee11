/*
 * Builds a tab panel whose header has four buttons, each opening its own list screen, and whose
 * tab body is a list with no dividers backed by TabListAdapter. createTabContent must run before
 * refresh3, because refresh3 reads the adapter back from listView. refresh3 reloads the adapter's
 * items and then notifies the list so the rows are rebuilt.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.ListViewFactory;

public final class ActionTabPanel extends ObserverPanel
{
    /** 列表视图 */
    private ListView listView;

    public ActionTabPanel(Context context, int tabCount)
    {
        super(context, tabCount);
    }

    @Override
    public final View createView()
    {
        RelativeLayout view = (RelativeLayout) View.inflate(this.getContext(), LayoutIds2.actionTabPanel, null);

        ((Button) view.findViewById(ViewIds.purchaseButton)).setOnClickListener(new OpenPurchaseClickListener(this));
        ((Button) view.findViewById(ViewIds.repairButton)).setOnClickListener(new OpenRepairClickListener(this));
        ((Button) view.findViewById(ViewIds.tradeButton)).setOnClickListener(new OpenTradeClickListener(this));
        ((Button) view.findViewById(ViewIds.exchangeButton)).setOnClickListener(new OpenExchangeClickListener(this));

        return view;
    }

    @Override
    public final View createTabContent(String tabTag)
    {
        this.listView = ListViewFactory.createListView(new TabListAdapter(this));
        this.listView.setDividerHeight(0);

        return this.listView;
    }

    @Override
    public final void refresh3()
    {
        TabListAdapter adapter = ((TabListAdapter) this.listView.getAdapter());

        // The reload must come before notifyDataSetChanged, or the list redraws from the old item
        // list.
        adapter.reload();
        adapter.notifyDataSetChanged();
    }
}
