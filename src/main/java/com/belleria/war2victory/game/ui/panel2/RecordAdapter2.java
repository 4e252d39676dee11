package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.message.MapEntry;

/**
 * Adapter with one row per troop record in the page's TroopList.
 */
final class RecordAdapter2 extends BaseAdapter
{
    final RecordListPage page;

    private RecordAdapter2(RecordListPage paramRecordListPage)
    {
        this.page = paramRecordListPage;
    }

    RecordAdapter2(RecordListPage paramRecordListPage, byte paramByte)
    {
        this(paramRecordListPage);
    }

    @Override
    public final int getCount()
    {
        // getView indexes troops with every position below this count, so troops must hold at
        // least troopCount entries.
        return this.page.data.troopCount;
    }

    @Override
    public final Object getItem(int paramInt)
    {
        return Integer.valueOf(paramInt);
    }

    @Override
    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        RecordViewHolder4 localRecordViewHolder4;
        if (paramView == null)
        {
            localRecordViewHolder4 = new RecordViewHolder4(this);
            paramView = View.inflate(this.page.context, LayoutIds2.H, null);
            // Cell index order is fixed here. The setText calls below fill cells by these same
            // indexes.
            int[] arrayOfInt = new int[5];
            arrayOfInt[0] = ViewIds.bq;
            arrayOfInt[1] = ViewIds.bn;
            arrayOfInt[2] = ViewIds.bp;
            arrayOfInt[3] = ViewIds.br;
            arrayOfInt[4] = ViewIds.bo;
            localRecordViewHolder4.cells = new TextView[arrayOfInt.length];
            for (int j = 0; j < arrayOfInt.length; j++)
                localRecordViewHolder4.cells[j] = ((TextView)paramView.findViewById(arrayOfInt[j]));
            // The holder is kept in the tag so that recycled rows skip the findViewById lookups.
            paramView.setTag(localRecordViewHolder4);
        }
        else
        {
            localRecordViewHolder4 = (RecordViewHolder4)paramView.getTag();
        }
        MapEntry localMapEntry = (MapEntry)this.page.data.troops.get(paramInt);
        // Cell mapping: 0 holds posX, 1 holds label, 2 holds extra, 3 holds time as a raw long
        // with no formatting, and 4 holds ownerId.
        localRecordViewHolder4.cells[0].setText(Integer.toString(localMapEntry.posX));
        localRecordViewHolder4.cells[2].setText(localMapEntry.extra);
        localRecordViewHolder4.cells[1].setText(localMapEntry.label);
        localRecordViewHolder4.cells[3].setText(Long.toString(localMapEntry.time));
        localRecordViewHolder4.cells[4].setText(Integer.toString(localMapEntry.ownerId));
        for (int i = 0; i < localRecordViewHolder4.cells.length; i++)
            localRecordViewHolder4.cells[i].setTextColor(this.page.context.getResources().getColor(ColorIds.b));
        paramView.setBackgroundResource(DrawableIds.bI);
        return paramView;
    }
}
