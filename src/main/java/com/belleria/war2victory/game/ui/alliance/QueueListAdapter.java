/*
 * Feeds QueueTab.activeItems, the entries whose id is 1, into a ListView with cancel and speed-up
 * buttons on each row. Each bind shows the name with a one-based level, the remaining time and a
 * unit icon. It also attaches listeners that capture that row's SoldierInfo. The listeners reach
 * QueueTab through owner, which holds the speed-up target and the pending cancel request.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.message.battle.SoldierInfo;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

final class QueueListAdapter extends BaseAdapter {

    QueueListAdapter(final QueueTab tab) {
        this.owner = tab;
    }

    @Override
    public final int getCount() {
        return this.owner.activeItems.size();
    }

    @Override
    public final Object getItem(final int index) {
        // Returns the position, not the SoldierInfo; rows read activeItems by position directly.
        return index;
    }

    @Override
    public final long getItemId(final int index) {
        return index;
    }

    @Override
    public final View getView(final int position, View item, final ViewGroup parent) {
        QueueItemHolder holder;
        if (item == null) {
            item = LayoutInflater.from(this.owner.context).inflate(
                LayoutIds2.queue_list_item, null);
            holder = new QueueItemHolder(this);
            holder.nameText = (TextView) item.findViewById(ViewIds.queue_item_name);
            holder.timeText = (TextView) item.findViewById(ViewIds.queue_item_time);
            holder.iconView = (ImageView) item.findViewById(ViewIds.queue_item_icon);
            item.setTag(holder);
        } else
            holder = (QueueItemHolder) item.getTag();
        // The label is the name, then level_prefix and level + 1 in parentheses; a stored level of
        // 2 shows as 3.
        holder.nameText.setText(((SoldierInfo) this.owner.activeItems.get(position)).name + "("
            + this.owner.context.getString(StringIds2.level_prefix)
            + (1 + ((SoldierInfo) this.owner.activeItems.get(position)).level) + ")");
        holder.timeText.setText(GameUtils.formatElapsedTime(((SoldierInfo) this.owner.activeItems.get(position)).time));
        // The entry's x indexes UnitIdTables.emptyListA and must be within that table.
        holder.iconView.setImageBitmap(BitmapLoader
            .loadBitmapById(UnitIdTables.emptyListA[((SoldierInfo) this.owner.activeItems
                .get(position)).x]));
        // Buttons and listeners are set on every bind, not cached, so a recycled row always acts
        // on the entry at its current position.
        holder.cancelButton = (Button) item.findViewById(ViewIds.queue_item_cancel);
        holder.speedUpButton = (Button) item.findViewById(ViewIds.queue_item_speed_up);
        holder.cancelButton.setOnClickListener(new CancelClickListener(this,
            (SoldierInfo) this.owner.activeItems.get(position)));
        // owner.speedUpListener ends up holding the last row bound; SpeedUpClickListener.onClick
        // reassigns it on tap, so QueueTab.onResult reads the tapped entry.
        this.owner.speedUpListener = new SpeedUpClickListener(this,
            (SoldierInfo) this.owner.activeItems.get(position));
        holder.speedUpButton.setOnClickListener(this.owner.speedUpListener);
        return item;
    }

    final QueueTab owner;
}
