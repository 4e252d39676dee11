/*
 * Binds SpendPanel's 2109 packet to list rows: row n shows the MapEntry at data.list index n, and
 * its text colour depends on whether that entry matches the packet's selectedIndex or lastTime.
 * Rows are recycled through RosterViewHolder.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;

/**
 * Rows of the SpendPanel list, read directly from its data, so a refresh3 after each new packet
 * is enough to redraw them.
 */
final class RosterAdapter extends BaseAdapter {
    final SpendPanel panel;
    private final int normalColor, highlightColor;

    public RosterAdapter(SpendPanel p) {
        this.panel = p;
        normalColor = p.appContext.getResources().getColor(ColorIds.ownEntryText);
        highlightColor = p.appContext.getResources().getColor(ColorIds.otherEntryText);
    }

    @Override
    public final int getCount() {
        // The row count comes from data.count, so data.list must hold at least that many entries
        // or the get in getView throws.
        return panel.data.count;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself; rows read their entry in getView, not through getItem.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        RosterViewHolder holder;
        // A fresh row is inflated and its four text views cached in a holder stored as its tag; a
        // recycled row reuses that holder and skips the lookups.
        if (convertView == null) {
            convertView = View.inflate(GameActivity.activeInstance, LayoutIds2.rosterRow, null);
            holder = new RosterViewHolder(this);
            holder.numberView = (TextView) convertView.findViewById(ViewIds.rowNumberText);
            holder.levelView = (TextView) convertView.findViewById(ViewIds.rowLevelText);
            holder.nameView = (TextView) convertView.findViewById(ViewIds.rowNameText);
            holder.valueView = (TextView) convertView.findViewById(ViewIds.rowValueText);
            convertView.setTag(holder);
        } else {
            holder = (RosterViewHolder) convertView.getTag();
        }
        com.belleria.war2victory.net.message.MapEntry entry = (com.belleria.war2victory.net.message.MapEntry) panel.data.list.get(position);
        int index = panel.data.selectedIndex;
        long id = panel.data.lastTime;
        // normalColor goes to an entry whose width equals selectedIndex or whose posY (widened to
        // long) equals lastTime; all other rows get highlightColor. Example: with selectedIndex 7
        // the entry of width 7 gets normalColor.
        if (entry.width == index || entry.posY == id) {
            holder.applyTextColor(normalColor);
        } else {
            holder.applyTextColor(highlightColor);
        }
        holder.numberView.setText(Integer.toString(entry.width));
        holder.nameView.setText(entry.label);
        holder.levelView.setText(Integer.toString(entry.ownerId));
        holder.valueView.setText(Integer.toString(entry.type));
        // The background is set on every bind, whether the row is fresh or recycled.
        convertView.setBackgroundResource(DrawableIds.rowBackground);
        return convertView;
    }
}
