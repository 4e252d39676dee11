/*
 * Adapter over the regions in LegionFortressTab's data, with one row per RegionEntry showing its
 * id and type name and its x/y coordinates, plus a button that opens the order panel for that
 * entry.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.message.RegionEntry;

final class RecordListAdapter extends BaseAdapter {

    final LegionFortressTab owner;

    public RecordListAdapter(LegionFortressTab owner) {
        this.owner = owner;
    }

    @Override
    public final int getCount() {
        return this.owner.data.regions.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the RegionEntry; code that needs the entry reads
        // owner.data.regions directly.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        RecordHolder holder;

        // A row is inflated once and its views are cached in a RecordHolder tag; a recycled
        // convertView only has its texts and listener rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.owner.getContext()).inflate(LayoutIds2.dw, null);
            holder = new RecordHolder(this);
            holder.nameView = (TextView)convertView.findViewById(ViewIds.pe);
            holder.detailView = (TextView)convertView.findViewById(ViewIds.pd);
            holder.actionButton = (Button)convertView.findViewById(ViewIds.oI);
            holder.actionButton.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }

        final RegionEntry order = (RegionEntry) this.owner.data.regions.get(position);
        holder.nameView.setText(order.id + "-" + order.typeName());
        holder.detailView.setText(order.x + "/" + order.y);
        // A new RecordClickListener on each bind keeps the button on the row's current position
        // after recycling.
        holder.actionButton.setOnClickListener(new RecordClickListener(this, position));

        return convertView;
    }

}
