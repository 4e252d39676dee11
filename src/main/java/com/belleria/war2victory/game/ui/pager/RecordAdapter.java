/*
 * List adapter whose row layout and data source depend on the owning RecordListPanel's viewMode.
 * Modes 0, 1, 3, 4 and 7 build rows of plain text cells held in a TextRowHolder. Each takes its
 * items from a different list in the panel's CityDataMessage. Mode 8 builds GuildRecord rows whose
 * text color follows panel.selectedIndex, and gives each row a click listener that requests
 * details for that record. Modes 2, 5 and 6 and any other value produce no row view. Row count
 * always comes from data.count, whatever the mode.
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
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.city2.GuildRecord;
import com.belleria.war2victory.city2.ResourceEntry;
import com.belleria.war2victory.city2.TroopEntry;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.c.b.listpacket.SlotData;

import java.util.ArrayList;

final class RecordAdapter extends BaseAdapter {
    final RecordListPanel panel;
    /**
     * Resolved once from the highlight color. The text-cell modes apply it only when a row is
     * first inflated.
     */
    private final int textColor;

    public RecordAdapter(RecordListPanel panel) {
        this.panel = panel;
        this.textColor = panel.context.getResources().getColor(ColorIds.highlightText);
    }

    @Override
    public final int getCount() {
        // The same count is used for every mode, so the list that the active mode reads must hold
        // at least this many entries, or get() will throw.
        return this.panel.data.count;
    }

    @Override
    public final Object getItem(int position) {
        // Items are identified only by position; the row data is fetched inside getView.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView's tag is cast to the holder type of the current mode, so viewMode
        // must not change while rows are being recycled.
        switch (this.panel.viewMode) {
            case 0:
                TextRowHolder holder;
                // A new row gets its six cells, the highlight text color and, for a highlighted
                // panel, the row background. A recycled row reuses the holder stored in its tag.
                if (convertView == null) {
                    holder = new TextRowHolder(this);
                    convertView = View.inflate(this.panel.context, LayoutIds2.troopEntryRow, null);
                    final int[] ids = new int[]{ViewIds.troopRowRank, ViewIds.troopRowName, ViewIds.troopRowType, ViewIds.troopRowGroup, ViewIds.troopRowLevel, ViewIds.troopRowScore};
                    holder.textViews = new TextView[ids.length];

                    for (int index = 0; index < ids.length; ++index) {
                        holder.textViews[index] = (TextView) convertView.findViewById(ids[index]);
                        holder.textViews[index].setTextColor(this.textColor);
                    }

                    if (this.panel.highlighted) {
                        convertView.setBackgroundResource(DrawableIds.rowBackground);
                    }

                    convertView.setTag(holder);
                } else {
                    holder = (TextRowHolder) convertView.getTag();
                }

                // Mode 0 reads TroopEntry objects from data.items. The cells show level, name, the
                // unit table text for type, owner, count and power.
                TroopEntry troop = (TroopEntry) this.panel.data.items.get(position);
                holder.textViews[0].setText(new StringBuilder(String.valueOf(troop.level)).toString());
                holder.textViews[1].setText(troop.name);
                // troop.type must be a valid index into emptyListG.
                holder.textViews[2].setText(UnitIdTables.emptyListG[troop.type]);
                holder.textViews[3].setText(troop.owner);
                holder.textViews[4].setText(new StringBuilder(String.valueOf(troop.count)).toString());
                holder.textViews[5].setText(new StringBuilder(String.valueOf(troop.power)).toString());

                return convertView;
            case 1:
                return this.getRowViewTypeOne(position, convertView);
            case 2:
            case 5:
            case 6:
            default:
                return null;
            case 3:
                return this.getRowViewTypeThree(position, convertView);
            case 4:
                return this.getRowViewTypeFour(position, convertView);
            case 7:
                return this.getRowViewTypeSeven(position, convertView);
            case 8:
                DetailHolder detailHolder;
                if (convertView == null) {
                    convertView = View.inflate(this.panel.context, LayoutIds2.guildRecordRow, null);
                    detailHolder = new DetailHolder(this, (byte) 0);
                    detailHolder.indexView = (TextView) convertView.findViewById(ViewIds.guildRowIndex);
                    detailHolder.nameView = (TextView) convertView.findViewById(ViewIds.guildRowName);
                    detailHolder.descView = (TextView) convertView.findViewById(ViewIds.guildRowDescription);
                    detailHolder.valueView = (TextView) convertView.findViewById(ViewIds.guildRowValue);
                    detailHolder.statusView = (TextView) convertView.findViewById(ViewIds.guildRowStatus);

                    // The holder keeps the same five views in a list, for setRowTextColor.
                    detailHolder.viewList = new ArrayList(5);
                    detailHolder.viewList.add(detailHolder.indexView);
                    detailHolder.viewList.add(detailHolder.nameView);
                    detailHolder.viewList.add(detailHolder.descView);
                    detailHolder.viewList.add(detailHolder.valueView);
                    detailHolder.viewList.add(detailHolder.statusView);

                    convertView.setTag(detailHolder);
                } else {
                    detailHolder = (DetailHolder) convertView.getTag();
                }

                GuildRecord record = (GuildRecord) this.panel.data.slots.get(position);
                detailHolder.indexView.setText(new StringBuilder(String.valueOf(record.level)).toString());
                detailHolder.nameView.setText(record.name);
                detailHolder.descView.setText(record.ownerName);
                detailHolder.valueView.setText(new StringBuilder(String.valueOf(record.members)).toString());
                detailHolder.statusView.setText(record.notice);
                // The color is recomputed on every bind, so a recycled row never keeps the
                // selection color of the position it showed before.
                this.setRowTextColor(position == this.panel.selectedIndex, detailHolder);

                // A new listener is attached on each bind, so a recycled row always acts on the
                // record it currently shows.
                convertView.setOnClickListener(new RecordClickListener(this, record));

                return convertView;
        }
    }

    /**
     * Mode 4 row built from data.unitsE with four cells. The cells show width, label, count and
     * ownerId, in id-array order.
     */
    private View getRowViewTypeFour(int position, View convertView) {
        TextRowHolder holder;
        if (convertView == null) {
            holder = new TextRowHolder(this);
            convertView = View.inflate(this.panel.context, LayoutIds2.shortEntryRow, null);
            final int[] ids = new int[]{ViewIds.shortRowRank, ViewIds.shortRowName, ViewIds.shortRowLevel, ViewIds.shortRowScore};
            holder.textViews = new TextView[ids.length];

            for (int index = 0; index < ids.length; ++index) {
                holder.textViews[index] = (TextView) convertView.findViewById(ids[index]);
                holder.textViews[index].setTextColor(this.textColor);
            }

            if (this.panel.highlighted) {
                convertView.setBackgroundResource(DrawableIds.rowBackground);
            }

            convertView.setTag(holder);
        } else {
            holder = (TextRowHolder) convertView.getTag();
        }

        MapEntry entry = (MapEntry) this.panel.data.unitsE.get(position);
        // The rank column shows the entry's width field here.
        holder.textViews[0].setText(Integer.toString(entry.width));
        holder.textViews[1].setText(entry.label);
        holder.textViews[2].setText(Integer.toString(entry.count));
        holder.textViews[3].setText(Integer.toString(entry.ownerId));

        return convertView;
    }

    /**
     * Mode 1 row from data.unitsD. time is a long, so it is formatted with Long.toString.
     */
    private View getRowViewTypeOne(int position, View convertView) {
        TextRowHolder holder;
        if (convertView == null) {
            holder = new TextRowHolder(this);
            convertView = View.inflate(this.panel.context, LayoutIds2.mapEntryRow, null);
            final int[] ids = new int[]{ViewIds.mapRowRank, ViewIds.mapRowName, ViewIds.mapRowGroup, ViewIds.mapRowTotal, ViewIds.mapRowLevel};
            holder.textViews = new TextView[ids.length];

            for (int index = 0; index < ids.length; ++index) {
                holder.textViews[index] = (TextView) convertView.findViewById(ids[index]);
                holder.textViews[index].setTextColor(this.textColor);
            }

            if (this.panel.highlighted) {
                convertView.setBackgroundResource(DrawableIds.rowBackground);
            }

            convertView.setTag(holder);
        } else {
            holder = (TextRowHolder) convertView.getTag();
        }

        MapEntry entry = (MapEntry) this.panel.data.unitsD.get(position);
        // Cells are filled by index: posX in the rank cell, label in the name cell, tag in the
        // group cell, time in the total cell, count in the level cell.
        holder.textViews[0].setText(Integer.toString(entry.posX));
        holder.textViews[2].setText(entry.tag);
        holder.textViews[1].setText(entry.label);
        holder.textViews[3].setText(Long.toString(entry.time));
        holder.textViews[4].setText(Integer.toString(entry.count));

        return convertView;
    }

    /**
     * Mode 3 row built from SlotData in data.unitsA. The cells show id, name, title, desc and min,
     * in id-array order.
     */
    private View getRowViewTypeThree(int position, View convertView) {
        TextRowHolder holder;
        if (convertView == null) {
            holder = new TextRowHolder(this);
            convertView = View.inflate(this.panel.context, LayoutIds2.slotDataRow, null);
            final int[] ids = new int[]{ViewIds.slotRowRank, ViewIds.slotRowName, ViewIds.slotRowGroup, ViewIds.slotRowDescription, ViewIds.slotRowScore};
            holder.textViews = new TextView[ids.length];

            for (int index = 0; index < ids.length; ++index) {
                holder.textViews[index] = (TextView) convertView.findViewById(ids[index]);
                holder.textViews[index].setTextColor(this.textColor);
            }

            if (this.panel.highlighted) {
                convertView.setBackgroundResource(DrawableIds.rowBackground);
            }

            convertView.setTag(holder);
        } else {
            holder = (TextRowHolder) convertView.getTag();
        }

        SlotData slot = (SlotData) this.panel.data.unitsA.get(position);
        holder.textViews[0].setText(Integer.toString(slot.id));
        holder.textViews[1].setText(slot.name);
        holder.textViews[2].setText(slot.title);
        holder.textViews[3].setText(slot.desc);
        holder.textViews[4].setText(Integer.toString(slot.min));

        return convertView;
    }

    /**
     * Applies the highlight color to every cell of a mode-8 row when selected is true, and the
     * normal color otherwise. The owning panel's selectedIndex starts at -1, which matches no
     * position, so all rows stay normal until it is set.
     */
    private void setRowTextColor(boolean selected, DetailHolder holder) {
        int colorRes;
        if (selected) {
            colorRes = ColorIds.highlightText;
        } else {
            colorRes = ColorIds.normalText;
        }

        for (int index = 0; index < holder.viewList.size(); ++index) {
            ((TextView) holder.viewList.get(index)).setTextColor(this.panel.context.getResources().getColor(colorRes));
        }

    }

    /**
     * Mode 7 row built from ResourceEntry objects in data.unitsC. The cells show the entry id,
     * level, name and a type text looked up by points.
     */
    private View getRowViewTypeSeven(int position, View convertView) {
        TextRowHolder holder;
        if (convertView == null) {
            holder = new TextRowHolder(this);
            convertView = View.inflate(this.panel.context, LayoutIds2.resourceEntryRow, null);
            final int[] ids = new int[]{ViewIds.resourceRowRank, ViewIds.resourceRowLevel, ViewIds.resourceRowName, ViewIds.resourceRowType};
            holder.textViews = new TextView[ids.length];

            for (int index = 0; index < ids.length; ++index) {
                holder.textViews[index] = (TextView) convertView.findViewById(ids[index]);
                holder.textViews[index].setTextColor(this.textColor);
            }

            if (this.panel.highlighted) {
                convertView.setBackgroundResource(DrawableIds.rowBackground);
            }

            convertView.setTag(holder);
        } else {
            holder = (TextRowHolder) convertView.getTag();
        }

        ResourceEntry entry = (ResourceEntry) this.panel.data.unitsC.get(position);
        holder.textViews[0].setText(Long.toString(entry.entryId));
        holder.textViews[1].setText(Integer.toString(entry.level));
        holder.textViews[2].setText(entry.name);
        // entry.points must be in range for transportIds.
        holder.textViews[3].setText(UnitIdTables.transportIds[entry.points]);

        return convertView;
    }
}
