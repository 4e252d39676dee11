/*
 * Adapter that shows BuildingRecord rows from the CityDataMessage held under message 2116 as
 * seven-cell rows. The row count comes from data.count and the rows from data.list, so that list
 * must hold at least count entries. Rows are recycled through a SummaryHolder stored in each
 * view's tag. Every cell except the detail cell is formatted with
 * GameUtils.formatNumberWithCommas.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.city2.BuildingRecord;
import com.belleria.war2victory.city2.CityDataMessage;
import com.belleria.war2victory.util.GameUtils;

public final class SummaryAdapter extends BaseAdapter {
    /**
     * Read once when the adapter is created, so a new adapter is needed to pick up a different
     * message object.
     */
    private CityDataMessage data = (CityDataMessage) NetManager.getInstance().getMessage(2116);

    @Override
    public final int getCount() {
        return this.data.count;
    }

    @Override
    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SummaryHolder holder;
        if (convertView == null) {
            // Inflates with the active GameActivity as context, so an activity instance must exist
            // when rows are built.
            convertView = View.inflate(GameActivity.activeInstance, LayoutIds2.summaryRow, null);
            holder = new SummaryHolder(this, (byte) 0);
            holder.titleView = (TextView) convertView.findViewById(ViewIds.buildingTitle);
            // Resource 0 clears each cell's background, and this happens only once, when the row
            // is inflated.
            holder.titleView.setBackgroundResource(0);
            holder.amountView = (TextView) convertView.findViewById(ViewIds.buildingAmount);
            holder.amountView.setBackgroundResource(0);
            holder.detailView = (TextView) convertView.findViewById(ViewIds.buildingDetail);
            holder.detailView.setBackgroundResource(0);
            holder.rateView = (TextView) convertView.findViewById(ViewIds.buildingRate);
            holder.rateView.setBackgroundResource(0);
            holder.levelView = (TextView) convertView.findViewById(ViewIds.buildingLevel);
            holder.levelView.setBackgroundResource(0);
            holder.countView = (TextView) convertView.findViewById(ViewIds.buildingCount);
            holder.countView.setBackgroundResource(0);
            holder.totalView = (TextView) convertView.findViewById(ViewIds.buildingTotal);
            holder.totalView.setBackgroundResource(0);
            convertView.setTag(holder);
        } else {
            holder = (SummaryHolder) convertView.getTag();
        }

        // The cells show, in order, kind, recordId, title (unformatted), cost, duration, amount
        // and rank.
        BuildingRecord record = (BuildingRecord) data.list.get(position);
        holder.titleView.setText(GameUtils.formatNumberWithCommas(record.kind));
        holder.amountView.setText(GameUtils.formatNumberWithCommas(record.recordId));
        holder.detailView.setText(record.title);
        holder.rateView.setText(GameUtils.formatNumberWithCommas(record.cost));
        holder.levelView.setText(GameUtils.formatNumberWithCommas(record.duration));
        holder.countView.setText(GameUtils.formatNumberWithCommas(record.amount));
        holder.totalView.setText(GameUtils.formatNumberWithCommas(record.rank));

        return convertView;
    }
}
