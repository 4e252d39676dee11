/*
 * Item-click listener that RecordListPage attaches to the ListView in its panel. It holds that
 * page, and the byte argument of its package constructor is not stored.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.widget.AdapterView;

final class RecordItemClickListener
    implements AdapterView.OnItemClickListener
{
    final RecordListPage page;

    private RecordItemClickListener(RecordListPage paramRecordListPage)
    {
        this.page = paramRecordListPage;
    }

    RecordItemClickListener(RecordListPage paramRecordListPage, byte paramByte)
    {
        this(paramRecordListPage);
    }

    @Override
    public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
    {
    }
}
