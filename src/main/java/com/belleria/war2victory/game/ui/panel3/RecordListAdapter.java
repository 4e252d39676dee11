/*
 * Feeds a list page with the manager's collecting tasks. reload takes the list that
 * getCollectingTasks returns, and getCount caches its size. getView uses the cached size to show
 * either one empty-message row or one row per record with icon, name, status and location, and it
 * removes the time views. Each row's button gets a RecordClickListener bound to the row's
 * position.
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

import java.util.ArrayList;

final class RecordListAdapter extends BaseAdapter {
    /**
     * reload replaces this reference rather than refilling the list, so the adapter always shows
     * the list the manager returned last.
     */
    ArrayList items;
    final ListPage owner;
    private TextView emptyView;
    /**
     * Size from the last getCount call; getView depends on getCount having run first.
     */
    private int itemCount;

    public RecordListAdapter(ListPage listPage) {
        super();
        this.owner = listPage;
        reload();
    }

    public final void reload() {
        items = owner.manager.getCollectingTasks();
    }

    @Override
    public final int getCount() {
        itemCount = items.size();
        // An empty list still shows one row holding the empty message.
        if (itemCount <= 0)
            return 1;
        else
            return itemCount;
    }

    @Override
    public final Object getItem(int i) {
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int index, View view, ViewGroup viewgroup) {
        if (itemCount <= 0) {
            // Built once and kept for any later empty state.
            if (emptyView == null) {
                Context context = owner.getContext();
                emptyView = (TextView)View.inflate(context, LayoutIds2.emptyListText, null);
                emptyView.setText(context.getText(StringIds2.emptyRecordList));
                emptyView.setTextColor(context.getResources().getColor(ColorIds.listText));
            }

            return emptyView;
        }

        RecordViewHolder viewHolder;
        // The instanceof test rejects both the untagged empty row and a null tag, and a fresh row
        // is inflated in their place.
        if (view == null || !(view.getTag() instanceof RecordViewHolder)) {
            view = View.inflate(owner.getContext(), LayoutIds2.itemRow, null);
            viewHolder = new RecordViewHolder(this);
            viewHolder.icon = (ImageView)view.findViewById(ViewIds.itemIcon);
            viewHolder.nameText = (TextView)view.findViewById(ViewIds.itemName);
            viewHolder.descText = (TextView)view.findViewById(ViewIds.itemStatusLabel);
            viewHolder.statusText = (TextView)view.findViewById(ViewIds.itemStatus);
            viewHolder.countText = (TextView)view.findViewById(ViewIds.itemLocationLabel);
            viewHolder.valueText = (TextView)view.findViewById(ViewIds.itemLocation);
            viewHolder.timeLabel = (TextView)view.findViewById(ViewIds.itemTimeLabel);
            viewHolder.timeText = (TextView)view.findViewById(ViewIds.itemTime);
            viewHolder.actionButton = (Button)view.findViewById(ViewIds.itemButton);
            view.setTag(viewHolder);
        } else {
            viewHolder = (RecordViewHolder)view.getTag();
        }

        // When the list is empty getView has already returned, so this lookup runs only for real
        // records.
        UnitRecord record = (UnitRecord)items.get(index);
        int name[] = UnitIdTables.portIds;
        int icon[] = UnitIdTables.bomberIds;
        // record.level must be a valid index into both the icon table and the name table.
        viewHolder.icon.setImageBitmap(BitmapLoader.loadBitmapById(icon[record.level]));
        viewHolder.nameText.setText(name[record.level]);

        String destName;
        // Destination text: a tier of 50 or more uses extra, 0 to 49 a missileIds string, and a
        // negative tier the default place name.
        if (record.tier >= 50) {
            destName = record.extra;
        } else {
            if (record.tier >= 0) {
                destName = owner.getContext().getResources().getText(UnitIdTables.missileIds[record.tier]).toString();
            } else {
                destName = owner.getContext().getText(StringIds2.defaultPlaceName).toString();
            }
        }

        // Example: x = -1 shows only the destination; x = 4, y = 9 with tier -1 gives "[4,9]";
        // with tier 2 the destination name is followed by "[4,9]".
        if (record.x < 0) {
            viewHolder.valueText.setText(destName);
        } else {
            if (record.x > 0 && record.tier < 0)
                viewHolder.valueText.setText((new StringBuilder("[")).append(record.x).append(",").append(record.y).append("]").toString());
            else
                viewHolder.valueText.setText((new StringBuilder(String.valueOf(destName))).append("[").append(record.x)
                    .append(",").append(record.y).append("]").toString());
        }

        // GONE collapses the timer views, so they take no space in these rows.
        viewHolder.timeLabel.setVisibility(View.GONE);
        viewHolder.timeText.setVisibility(View.GONE);

        int status[] = UnitIdTables.airIds;
        // A negative rank falls back to the fifth status string.
        if (record.rank >= 0) {
            viewHolder.statusText.setText(status[record.rank]);
        } else {
            viewHolder.statusText.setText(status[4]);
        }

        Context context = owner.getContext();
        int color = context.getResources().getColor(ColorIds.listText);
        viewHolder.nameText.setTextColor(color);
        viewHolder.statusText.setTextColor(color);
        viewHolder.descText.setTextColor(color);
        viewHolder.valueText.setTextColor(color);
        viewHolder.countText.setTextColor(color);
        // This overrides the list colour just given to the name, so names appear in the name
        // colour.
        viewHolder.nameText.setTextColor(context.getResources().getColor(ColorIds.nameText));

        viewHolder.actionButton.setText(StringIds2.rowActionLabel);
        // A new listener on each bind keeps the button tied to the position of the record now
        // shown.
        viewHolder.actionButton.setOnClickListener(new RecordClickListener(this, index));

        return view;
    }
}
