/*
 * Shows six resource rows for ResourceInfoTab, each read from the ResourceTicker singleton at bind
 * time. Each row shows an icon and a name from static lookups by position, the accumulated amount,
 * and the rate. Because the values are read inside getView, notifyDataSetChanged is enough to show
 * current ticker values. Negative amounts and rates change text color, and row 5 gets a different
 * rate label.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.notice.ResourceTicker;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

final class ResourceStatAdapter extends BaseAdapter {

    final ResourceInfoTab owner;

    ResourceStatAdapter(ResourceInfoTab owner) {

        super();

        this.owner = owner;
    }

    @Override
    public int getCount() {

        // Fixed at six, so positions 0 through 5 are passed straight to ResourceTicker, which must
        // accept each of them.
        return 6;
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Context context = this.owner.getContext();

        View view;

        ResourceStatHolder holder;

        if (convertView == null) {

            view = LayoutInflater.from(context).inflate(LayoutIds2.resourceStatItem,
                    null);

            holder = new ResourceStatHolder(this);

            holder.icon = (ImageView) view.findViewById(ViewIds.resourceStatIcon);

            holder.title = (TextView) view.findViewById(ViewIds.resourceStatName);

            holder.values = new TextView[2];

            holder.values[0] = (TextView) view.findViewById(ViewIds.resourceStatAmount);

            holder.values[1] = (TextView) view.findViewById(ViewIds.resourceStatRate);

            view.setTag(holder);

        } else {

            view = convertView;

            holder = (ResourceStatHolder) convertView.getTag();
        }

        ResourceTicker ticker = ResourceTicker.getInstance();

        holder.icon.setImageBitmap(BitmapLoader
                .loadBitmapById(ResourceTicker.getRateLabel(position)));

        holder.title.setText(ResourceTicker.getRateName(position));

        long value = ticker.getAccumulated(position);

        holder.values[0].setText(GameUtils.formatNumberWithCommas(value));

        // The amount color is reset on every bind, red below zero and the normal color otherwise,
        // because a recycled view keeps the last row's color; zero counts as normal.
        if (value < 0L) {

            holder.values[0].setTextColor(Color.RED);

        } else {

            holder.values[0]
                    .setTextColor(context.getResources()
                            .getColor(ColorIds.normalText));
        }

        long rate = ticker.getRateValue(position);

        holder.values[1].setText(GameUtils.formatNumberWithCommas(rate));

        // The rate label view is looked up on each bind rather than cached in the holder.
        TextView text = (TextView) view.findViewById(ViewIds.resourceStatRateLabel);

        // Only the last row, position 5, uses altRateLabel with a colon appended; the other rows
        // use rateLabel.
        if (position == 5) {

            text.setText(context.getText(StringIds2.altRateLabel) + ":");

        } else {

            text.setText(StringIds2.rateLabel);
        }

        // A negative rate takes the negativeText color from resources, while a negative amount
        // uses plain Color.RED.
        if (rate < 0L) {

            holder.values[1]
                    .setTextColor(context.getResources()
                            .getColor(ColorIds.negativeText));

        } else {

            holder.values[1]
                    .setTextColor(context.getResources()
                            .getColor(ColorIds.normalText));
        }

        view.setBackgroundResource(DrawableIds.listItemBackground);

        return view;
    }
}
