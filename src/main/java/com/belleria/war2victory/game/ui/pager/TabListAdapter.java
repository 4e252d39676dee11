/*
 * Adapter that shows a PageModel's BuildingRecord rows with one row marked as selected. Each row's
 * seven cells are filled like the summary rows. Text color follows a fixed precedence: the
 * selected position first, then records with flagA set to 1, then the normal color. selectPosition
 * turns an absolute index into an index within the current page, and getView compares rows against
 * that value.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.city2.BuildingRecord;
import com.belleria.war2victory.util.GameUtils;

public final class TabListAdapter extends BaseAdapter {
    private Context context;
    private PageModel model;
    /**
     * A value of -1 matches no row until selectPosition is called.
     */
    private int selectedPosition = -1;

    public TabListAdapter(Context context, PageModel model) {
        this.context = context;
        this.model = model;
    }

    public final void selectPosition(int position) {
        // Reduces an absolute index to its place on the current page; with a page size of 10,
        // position 23 selects row 3. The page size must not be zero, or the modulo throws.
        this.selectedPosition = position % this.model.getPageSize();
    }

    @Override
    public final int getCount() {
        // Asks the model for its list on every call, so the count changes once the model is
        // reloaded and notifyDataSetChanged is called.
        return this.model.getItems().size();
    }

    @Override
    public final Object getItem(int position) {
        // Neither getItem nor getItemId identifies a row; callers use getView's position directly.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return (long) 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TabListHolder holder;
        if (convertView == null) {
            convertView = View.inflate(this.context, LayoutIds2.tabListRow, null);
            holder = new TabListHolder(this, (byte) 0);
            holder.titleView = (TextView) convertView.findViewById(ViewIds.buildingTitle);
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
            holder = (TabListHolder) convertView.getTag();
        }

        // The cells show kind, recordId, title (unformatted), cost, duration, amount and rank, in
        // that order.
        BuildingRecord record = this.model.getItem(position);
        holder.titleView.setText(GameUtils.formatNumberWithCommas(record.kind));
        holder.amountView.setText(GameUtils.formatNumberWithCommas(record.recordId));
        holder.detailView.setText(record.title);
        holder.rateView.setText(GameUtils.formatNumberWithCommas(record.cost));
        holder.levelView.setText(GameUtils.formatNumberWithCommas(record.duration));
        holder.countView.setText(GameUtils.formatNumberWithCommas(record.amount));
        holder.totalView.setText(GameUtils.formatNumberWithCommas(record.rank));

        int color;

        // Every branch sets all seven colors, so a recycled row never keeps a color from the
        // position it showed before.
        if (position == this.selectedPosition) {
            color = this.context.getResources().getColor(ColorIds.highlightText);
            holder.titleView.setTextColor(color);
            holder.amountView.setTextColor(color);
            holder.detailView.setTextColor(color);
            holder.rateView.setTextColor(color);
            holder.levelView.setTextColor(color);
            holder.countView.setTextColor(color);
            holder.totalView.setTextColor(color);
        } else if (record.flagA == 1) {
            color = this.context.getResources().getColor(ColorIds.markedText);
            holder.titleView.setTextColor(color);
            holder.amountView.setTextColor(color);
            holder.detailView.setTextColor(color);
            holder.rateView.setTextColor(color);
            holder.levelView.setTextColor(color);
            holder.countView.setTextColor(color);
            holder.totalView.setTextColor(color);
        } else {
            color = this.context.getResources().getColor(ColorIds.normalText);
            holder.titleView.setTextColor(color);
            holder.amountView.setTextColor(color);
            holder.detailView.setTextColor(color);
            holder.rateView.setTextColor(color);
            holder.levelView.setTextColor(color);
            holder.countView.setTextColor(color);
            holder.totalView.setTextColor(color);
        }

        return convertView;
    }
}
