/*
 * Feeds a list with five fixed resource rows, each filled from the fields of the
 * ResourceStatusMessage that NetManager returns for message type 961. getView inflates or recycles
 * a row and keeps its child views in a RewardViewHolder stored as the view's tag. It then copies
 * one field pair of the message into a RewardItem, and from there into the row's views. The
 * message is read again on every bind, so rows show whatever values it holds when the list
 * redraws.
 */
package com.belleria.war2victory.game.ui.capitaltabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.ResourceStatusMessage;
import com.belleria.war2victory.util.GameUtils;

final class RewardAdapter extends BaseAdapter {

    final  SummaryTab      panel;
    private Context        context;
    
    public RewardAdapter(final SummaryTab panel, final Context context) {
        this.panel      = panel;
        this.context    = context;
    }

    @Override
    public final int getCount() {
        // Fixed at five because getView has a case only for positions 0 to 4; any other position
        // would leave the RewardItem fields at zero.
        return 5;
    }

    @Override
    public final Object getItem(final int position) {
        // Rows carry no item objects, so the position itself is returned; getView works from the
        // position alone.
        return position;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        final Context context = this.context;
        RewardViewHolder holder;
        
        // Only a fresh row looks up its child views; a recycled row gets them back from the tag
        // set below, which avoids repeating the findViewById calls on each bind.
        if (convertView == null) {
            convertView         = LayoutInflater.from(context).inflate(LayoutIds2.resource_stat_item, null);
            holder              = new RewardViewHolder(this);
            
            holder.icon         = (ImageView)convertView.findViewById(ViewIds.stat_icon);
            holder.title        = (TextView)convertView.findViewById(ViewIds.stat_title);
            holder.amount       = (TextView)convertView.findViewById(ViewIds.stat_amount);
            holder.unit         = (TextView)convertView.findViewById(ViewIds.stat_unit);
            holder.extra        = (TextView)convertView.findViewById(ViewIds.stat_extra);

            convertView.setTag(holder);
        } else holder = (RewardViewHolder)convertView.getTag();

        // A new RewardItem is built on each bind and dropped once the views are set; it only
        // gathers the five values chosen by the switch.
        final RewardItem item               = new RewardItem(this);
        final ResourceStatusMessage status  = (ResourceStatusMessage)NetManager.getInstance().getRequest(961);
        
        // Each position picks one pair from the status message: 0 amount and capacity, 1 output
        // and upkeep, 2 income and expense, 3 bonus and limit, 4 reserve and balance. All five
        // rows use the same unit label.
        switch (position) {
            case 0: {
                item.icon   = DrawableIds.gold_icon;
                item.title  = StringIds2.gold_title;
                item.amount = status.amount;
                item.unit   = StringIds2.stat_unit_label;
                item.extra  = status.capacity;
                break;
            }
            
            case 1: {
                item.icon   = DrawableIds.wood_icon;
                item.title  = StringIds2.wood_title;
                item.amount = status.output;
                item.unit   = StringIds2.stat_unit_label;
                item.extra  = status.upkeep;
                break;
            }
            
            case 2: {
                item.icon   = DrawableIds.iron_icon;
                item.title  = StringIds2.iron_title;
                item.amount = status.income;
                item.unit   = StringIds2.stat_unit_label;
                item.extra  = status.expense;
                break;
            }
            
            case 3: {
                item.icon   = DrawableIds.morale_icon;
                item.title  = StringIds2.morale_title;
                item.amount = status.bonus;
                item.unit   = StringIds2.stat_unit_label;
                item.extra  = status.limit;
                break;
            }
            
            case 4: {
                item.icon   = DrawableIds.energy_icon;
                item.title  = StringIds2.energy_title;
                item.amount = status.reserve;
                item.unit   = StringIds2.stat_unit_label;
                item.extra  = status.balance;
                break;
            }
        }
        
        holder.icon.setImageResource(item.icon);
        holder.title.setText(item.title);
        // amount and extra are longs in RewardItem and become text only here, both through the
        // same GameUtils formatter.
        holder.amount.setText(GameUtils.formatNumberWithCommas(item.amount));
        holder.unit.setText(item.unit);
        holder.extra.setText(GameUtils.formatNumberWithCommas(item.extra));

        // The background is set on every bind, new or recycled, so each row ends with the same
        // list-item drawable.
        convertView.setBackgroundResource(DrawableIds.list_item_background);
        return convertView;
    }
    
}
