/*
 * Feeds QueueTab.idleItems, the entries whose id is not 1, into a ListView as rows without
 * actions. Each row reuses the queue_list_item layout shared with QueueListAdapter, hides its
 * button strip, and shows the name with level, a unit icon and the formatted time. QueueTab calls
 * notifyDataSetChanged after refilling the list.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.message.battle.SoldierInfo;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

final class CompletedListAdapter extends BaseAdapter {

    CompletedListAdapter(final QueueTab tab) {
        this.owner = tab;
    }

    @Override
    public final int getCount() {
        return this.owner.idleItems.size();
    }

    /**
     * Returns the position itself, not the SoldierInfo; rows read idleItems directly by position.
     */
    @Override
    public final Object getItem(final int index) {
        return index;
    }

    @Override
    public final long getItemId(final int index) {
        return index;
    }

    @Override
    public final View getView(final int position, View item, final ViewGroup parent) {
        CompletedItemHolder holder;
        // A new row is inflated and its views cached in a holder tag only when there is no view to
        // recycle; recycled rows reuse the tag.
        if (item == null) {
            item = LayoutInflater.from(this.owner.context).inflate(
                LayoutIds2.queue_list_item, null);
            holder = new CompletedItemHolder(this);
            holder.nameText = (TextView) item.findViewById(ViewIds.queue_item_name);
            holder.timeText = (TextView) item.findViewById(ViewIds.queue_item_time);
            holder.iconView = (ImageView) item.findViewById(ViewIds.queue_item_icon);
            item.setTag(holder);
        } else
            holder = (CompletedItemHolder) item.getTag();
        // The shared layout carries cancel and speed-up buttons, hidden here so idle rows offer no
        // actions.
        item.findViewById(ViewIds.queue_item_buttons).setVisibility(View.GONE);
        holder.nameText.setText(((SoldierInfo) this.owner.idleItems.get(position)).name + "("
            + this.owner.context.getString(StringIds2.level_prefix)
            + (1 + ((SoldierInfo) this.owner.idleItems.get(position)).level) + ")");
        // The entry's x indexes UnitIdTables.emptyListA and must lie inside that table.
        holder.iconView.setImageBitmap(BitmapLoader
            .loadBitmapById(UnitIdTables.emptyListA[((SoldierInfo) this.owner.idleItems
                .get(position)).x]));
        holder.timeText.setText(GameUtils.formatElapsedTime(((SoldierInfo) this.owner.idleItems.get(position)).time));
        return item;
    }

    final QueueTab owner;
}
