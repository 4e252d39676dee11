/*
 * Feeds the army list view from the task list held on the owning panel. reload copies the task
 * manager's list reference into the panel, and getCount caches that list's size. getView uses the
 * cached size to choose between a single empty-message row and one filled row per record. Each
 * row's button gets a listener bound to its position, which sends the report request.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.network.protocol.message.UnitRecord;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

final class ArmyListAdapter2 extends BaseAdapter {
    final ArmyListPanel owner;
    private TextView emptyView;
    /**
     * Size seen by the last getCount call. getView reads this instead of the list, so it relies on
     * getCount having run before getView.
     */
    private int itemCount;

    public ArmyListAdapter2(ArmyListPanel armyListPanel) {
        super();
        this.owner = armyListPanel;
        reload();
    }

    /**
     * Replaces the panel's items with whatever getTaskMap returns. The panel calls this before
     * notifyDataSetChanged, so the next getCount sees the new size.
     */
    public final void reload() { owner.items = owner.model.getTaskMap(); }

    @Override
    public final int getCount() {
        itemCount = owner.items.size();
        // An empty list still shows one row holding the empty message.
        if (itemCount <= 0) {
            return 1;
        } else {
            return itemCount;
        }
    }

    @Override
    public final Object getItem(int i) { return i; }

    @Override
    public final long getItemId(int i) { return i; }

    @Override
    public final View getView(int index, View view, ViewGroup viewgroup) {
        Context context = owner.getContext();
        if (itemCount <= 0) {
            // The empty row is built once and reused for any later empty state.
            if (emptyView == null) {
                Context innerContext = owner.getContext();
                emptyView = (TextView) View.inflate(context, LayoutIds2.emptyListText, null);
                emptyView.setText(innerContext.getText(StringIds2.emptyArmyList));
                emptyView.setTextColor(innerContext.getResources().getColor(ColorIds.listText));
            }

            return emptyView;
        }

        ItemViewHolder viewHolder;
        // A recycled empty-message view has no tag, so it is dropped and a full row is inflated in
        // its place; only tagged rows are reused.
        if (view == null || view.getTag() == null) {
            view = View.inflate(context, LayoutIds2.itemRow, null);
            viewHolder = new ItemViewHolder(this);
            viewHolder.iconView = (ImageView)view.findViewById(ViewIds.itemIcon);
            viewHolder.nameText = (TextView)view.findViewById(ViewIds.itemName);
            viewHolder.statusLabel = (TextView)view.findViewById(ViewIds.itemStatusLabel);
            viewHolder.statusText = (TextView)view.findViewById(ViewIds.itemStatus);
            viewHolder.locationLabel = (TextView)view.findViewById(ViewIds.itemLocationLabel);
            viewHolder.locationText = (TextView)view.findViewById(ViewIds.itemLocation);
            viewHolder.timeLabel = (TextView)view.findViewById(ViewIds.itemTimeLabel);
            viewHolder.timeText = (TextView)view.findViewById(ViewIds.itemTime);
            viewHolder.actionButton = (Button)view.findViewById(ViewIds.itemButton);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder)view.getTag();
        }

        UnitRecord record = (UnitRecord)owner.items.get(index);
        int name[] = UnitIdTables.portIds;
        int icon[] = UnitIdTables.bomberIds;
        // record.level indexes both the icon table and the name table, so it must be a valid index
        // into each.
        viewHolder.iconView.setImageBitmap(BitmapLoader.loadBitmapById(icon[record.level]));
        viewHolder.nameText.setText(name[record.level]);

        String destName;
        // Destination text: a tier of 50 or more uses the record's own extra string, 0 to 49 looks
        // up a missileIds string, and a negative tier falls back to the default place name.
        if (record.tier >= 50) {
            destName = record.extra;
        } else {
            if (record.tier >= 0) {
                destName = context.getResources().getText(UnitIdTables.missileIds[record.tier]).toString();
            } else {
                destName = context.getText(StringIds2.defaultPlaceName).toString();
            }
        }

        // Traced: x = -1 shows only the destination. x = 5, y = 7 with tier -1 shows "[5,7]". x =
        // 5, y = 7 with tier 3 shows the destination name followed by "[5,7]". x = 0 with a
        // negative tier takes the last form, giving the default place name plus the coordinates.
        if (record.x < 0) {
            viewHolder.locationText.setText(destName);
        } else {
            if (record.x > 0 && record.tier < 0)
                viewHolder.locationText.setText((new StringBuilder("[")).append(record.x).append(",").append(record.y).append("]").toString());
            else
                viewHolder.locationText.setText((new StringBuilder(String.valueOf(destName))).append("[").append(record.x).append(",").append(record.y).append("]").toString());
        }

        int status[] = UnitIdTables.airIds;
        // A negative rank shows the fifth status string instead of indexing the table.
        if (record.rank >= 0) {
            viewHolder.statusText.setText(status[record.rank]);
        } else {
            viewHolder.statusText.setText(status[4]);
        }

        int color = context.getResources().getColor(ColorIds.listText);
        viewHolder.nameText.setTextColor(color);
        viewHolder.statusText.setTextColor(color);
        viewHolder.statusLabel.setTextColor(color);
        viewHolder.locationText.setTextColor(color);
        viewHolder.locationLabel.setTextColor(color);
        // The name view was just given the list colour; this later call wins, so names appear in
        // the name colour.
        viewHolder.nameText.setTextColor(context.getResources().getColor(ColorIds.nameText));

        viewHolder.actionButton.setText(StringIds2.rowActionLabel);
        // A fresh listener is attached on every bind, so a recycled row never keeps the position
        // of the record it showed before.
        viewHolder.actionButton.setOnClickListener(new ArmyItemClickListener(this, index));
        // timeB is taken as seconds. Multiplying by 1000L widens the value to long before the
        // product, so large values do not overflow int; for example, timeB = 90 is formatted from
        // 90000 ms.
        viewHolder.timeText.setText(GameUtils.formatElapsedTime(record.timeB * 1000L));

        // Rows with no remaining time hide the timer but keep its space, because INVISIBLE does
        // not collapse the layout.
        if (record.timeB > 0) {
            viewHolder.timeText.setVisibility(View.VISIBLE);
            viewHolder.timeLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.timeText.setVisibility(View.INVISIBLE);
            viewHolder.timeLabel.setVisibility(View.INVISIBLE);
        }

        return view;
    }
}
