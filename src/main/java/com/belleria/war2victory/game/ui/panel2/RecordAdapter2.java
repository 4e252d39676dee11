/*
 * List adapter for RecordListPage that shows one row per MapEntry in the page's TroopList, with
 * five text cells per row. It reads page.data on every call, so it reflects the message object the
 * page fetched in its constructor.
 */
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
        // troopCount sets the row count while getView reads from the troops list. troopCount must
        // therefore not exceed troops.size(), or get() throws IndexOutOfBoundsException.
        return this.page.data.troopCount;
    }

    @Override
    public final Object getItem(int position)
    {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View paramView, ViewGroup paramViewGroup)
    {
        RecordViewHolder4 holder;
        if (paramView == null)
        {
            holder = new RecordViewHolder4(this);
            paramView = View.inflate(this.page.context, LayoutIds2.H, null);
            // The order of these ids fixes each cell's index, and the binding below relies on it:
            // 0 is posX, 1 is label, 2 is extra, 3 is time and 4 is ownerId.
            int[] cellIds = new int[5];
            cellIds[0] = ViewIds.bq;
            cellIds[1] = ViewIds.bn;
            cellIds[2] = ViewIds.bp;
            cellIds[3] = ViewIds.br;
            cellIds[4] = ViewIds.bo;
            holder.cells = new TextView[cellIds.length];
            for (int j = 0; j < cellIds.length; j++)
                holder.cells[j] = ((TextView)paramView.findViewById(cellIds[j]));
            paramView.setTag(holder);
        }
        else
        {
            holder = (RecordViewHolder4)paramView.getTag();
        }
        MapEntry entry = (MapEntry)this.page.data.troops.get(position);
        holder.cells[0].setText(Integer.toString(entry.posX));
        holder.cells[2].setText(entry.extra);
        holder.cells[1].setText(entry.label);
        holder.cells[3].setText(Long.toString(entry.time));
        holder.cells[4].setText(Integer.toString(entry.ownerId));
        // Colour and background are reapplied on every bind, not only when the row is inflated, so
        // a recycled row always ends up with the same styling.
        for (int i = 0; i < holder.cells.length; i++)
            holder.cells[i].setTextColor(this.page.context.getResources().getColor(ColorIds.b));
        paramView.setBackgroundResource(DrawableIds.bI);
        return paramView;
    }
}
