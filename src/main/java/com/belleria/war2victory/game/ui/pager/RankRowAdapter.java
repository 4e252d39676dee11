/*
 * Lists the ExchangePanel's data.items as rows showing level, name, cost and a transport label.
 * Rows that match the panel's data.slotIndex or data.lastTime are highlighted. The two text colors
 * are resolved once in the constructor, and getView reuses rows through a RowHolder2 stored in
 * each view's tag.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.city2.ResourceEntry;

final class RankRowAdapter extends BaseAdapter {
    final ExchangePanel owner;
    /**
     * These hold resolved color values, not resource ids, and are passed straight to setTextColor.
     */
    private final int selectedColor;
    private final int normalColor;

    public RankRowAdapter(ExchangePanel panel) {
        this.owner = panel;
        this.selectedColor = this.owner.appContext.getResources().getColor(
                ColorIds.selectedText);
        this.normalColor = this.owner.appContext.getResources().getColor(
                ColorIds.normalText);
    }

    /**
     * The count comes from count, not items.size(). The two must agree, or getView indexes
     * past the list.
     */
    public int getCount() {
        return this.owner.data.count;
    }

    /**
     * Both the item and the id are just the position, so callers get no entry object from this
     * adapter.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder2 holder;
        View rowView = convertView;
        // A new row is inflated and its four text views are cached in a RowHolder2 tag; recycled
        // rows reuse that holder.
        if (rowView == null) {
            rowView = View.inflate(GameActivity.activeInstance,
                    LayoutIds2.rankListRow, null);
            holder = new RowHolder2(this);
            holder.numberView = (TextView) rowView.findViewById(ViewIds.rankRowNumber);
            holder.levelView = (TextView) rowView.findViewById(ViewIds.rankRowLevel);
            holder.nameView = (TextView) rowView.findViewById(ViewIds.rankRowName);
            holder.typeView = (TextView) rowView.findViewById(ViewIds.rankRowType);
            rowView.setTag(holder);
        } else {
            holder = (RowHolder2) rowView.getTag();
        }
        ResourceEntry entry = (ResourceEntry) this.owner.data.items.get(position);
        int selectedLevel = this.owner.data.slotIndex;
        long selectedAmount = this.owner.data.lastTime;
        // A row is highlighted if its level equals slotIndex or its amount equals lastTime. For
        // example, slotIndex 12 highlights the entry with level 12 whatever its amount is.
        if (entry.level == selectedLevel || entry.amount == selectedAmount) {
            holder.applyColor(this.selectedColor);
        } else {
            holder.applyColor(this.normalColor);
        }
        holder.numberView.setText(Integer.toString(entry.level));
        holder.nameView.setText(entry.name);
        // The view named levelView shows the entry's cost, not its level.
        holder.levelView.setText(Integer.toString(entry.cost));
        // duration is used as an index into transportIds, so it must lie within that array's
        // bounds.
        holder.typeView.setText(UnitIdTables.transportIds[entry.duration]);
        // The background is set again on every bind, so recycled rows all look the same.
        rowView.setBackgroundResource(DrawableIds.listRowBackground);
        return rowView;
    }
}
