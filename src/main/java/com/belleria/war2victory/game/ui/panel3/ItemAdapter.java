/*
 * Binds each row of the owner's list for the current mode. The entry's state picks the icon and
 * name, flag and x/y build the value text, endTime drives the timer, and category picks the count
 * text and the action button. Category 2 rows are highlighted and checked against list packets 501
 * and 1207; a coordinate match swaps the buy action for a detail view. Views are recycled through
 * ItemViewHolder2 tags, so visibility, button text and listeners are set on every call.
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
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.EntryListPacket;
import com.belleria.war2victory.net.packet.game.EntryRecord;
import com.belleria.war2victory.net.detail.ItemListPacket;
import com.belleria.war2victory.net.detail.ItemRecord;
import com.belleria.war2victory.network.protocol.message.RankEntry;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

/**
 * Adapter for the rows of the owner's garrison list in the current mode. The row count comes from
 * garrison.entryCount and the row data from listsByKey for owner.mode.
 */
final class ItemAdapter extends BaseAdapter
{
    /** 外部类本身 */
    final PagedListPanel              owner;

    ItemAdapter(PagedListPanel owner)
    {
        super();

        this.owner = owner;
    }

    /** 设置列表项文字颜色 */
    private static void setTextColors(ItemViewHolder2 holder, int color)
    {
        // Applies one colour to five text fields, nameText included, so a later nameText colour
        // must be set after this call.
        holder.nameText.setTextColor(color);
        holder.countText.setTextColor(color);
        holder.descText.setTextColor(color);
        holder.valueText.setTextColor(color);
        holder.statusText.setTextColor(color);
    }

    @Override
    public final int getCount()
    {
        // Count is taken from garrison.entryCount, not from the list size. The two must agree, or
        // get(row) in getView runs past the end of the list.
        return this.owner.garrison.entryCount;
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the position itself, not the entry; the entry is read from listsByKey, as
        // getView does.
        return position;
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int row, View view, ViewGroup parent)
    {
        Context context = this.owner.getContext();
        ItemViewHolder2 holder;

        // A new view gets a holder that caches its children in the tag, and a recycled view reuses
        // that holder.
        if (view == null)
        {
            view = View.inflate(context, LayoutIds2.itemListRow, null);
            holder = new ItemViewHolder2(this);
            holder.icon = (ImageView) view.findViewById(ViewIds.itemIcon);
            holder.nameText = (TextView) view.findViewById(ViewIds.itemName);
            holder.descText = (TextView) view.findViewById(ViewIds.itemDesc);
            holder.countText = (TextView) view.findViewById(ViewIds.itemCount);
            holder.statusText = (TextView) view.findViewById(ViewIds.itemStatus);
            holder.valueText = (TextView) view.findViewById(ViewIds.itemValue);
            holder.timeLabel = (TextView) view.findViewById(ViewIds.itemTimeLabel);
            holder.timeText = (TextView) view.findViewById(ViewIds.itemTime);
            holder.actionButton = (Button) view.findViewById(ViewIds.itemActionButton);
            view.setTag(holder);
        }
        else
        {
            holder = (ItemViewHolder2) view.getTag();
        }

        // The list is looked up by owner.mode on every bind, so changing mode and notifying the
        // adapter shows another list.
        RankEntry entry = (RankEntry) ((ArrayList) this.owner.garrison.listsByKey.get(this.owner.mode)).get(row);

        // entry.state indexes both tables, so it must lie within portIds and bomberIds.
        int[] nameIds = UnitIdTables.portIds;
        int[] iconIds = UnitIdTables.bomberIds;

        // 设置物品图标
        holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(iconIds[entry.state]));
        holder.nameText.setText(nameIds[entry.state]);

        String desc;

        // flag 50 or more uses the entry's own extra text, 0 to 49 indexes missileIds, and a
        // negative flag falls back to noDescText; e.g. flag 3 reads missileIds[3].
        if (entry.flag >= 50)
        {
            desc = entry.extra;
        }
        else if (entry.flag >= 0)
        {
            desc = context.getResources().getText(UnitIdTables.missileIds[entry.flag]).toString();
        }
        else
        {
            desc = context.getText(StringIds2.noDescText).toString();
        }

        // A negative x shows only the description. A positive x with a negative flag shows only
        // "[12,7]" for x=12, y=7. Any other case joins the description and the coordinates.
        if (entry.x < 0)
        {
            holder.valueText.setText(desc);
        }
        else if (entry.x > 0 && entry.flag < 0)
        {
            holder.valueText.setText("[" + entry.x + "," + entry.y + "]");
        }
        else
        {
            holder.valueText.setText(desc + "[" + entry.x + "," + entry.y + "]");
        }

        // endTime is scaled by 1000 as a long, so large values do not overflow int; the text is
        // set even when it is hidden.
        holder.timeText.setText(GameUtils.formatElapsedTime(entry.endTime * 1000L));

        // The timer shows only for a positive endTime. INVISIBLE keeps its space in the layout,
        // where GONE would not.
        if (entry.endTime > 0)
        {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeLabel.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.timeText.setVisibility(View.INVISIBLE);
            holder.timeLabel.setVisibility(View.INVISIBLE);
        }

        int[] categoryNameIds = UnitIdTables.airIds;

        // A negative category falls back to airIds[4]; otherwise category indexes airIds directly,
        // e.g. 2 shows airIds[2].
        if (entry.category >= 0)
        {
            holder.countText.setText(categoryNameIds[entry.category]);
        }
        else
        {
            holder.countText.setText(categoryNameIds[4]);
        }

        // The action label and buy listener set here stay only if neither search below finds a
        // match.
        if (entry.category == 2)
        {
            holder.actionButton.setText(StringIds2.actionText);
            holder.actionButton.setOnClickListener(new BuyItemClickListener(this, row));
            setTextColors(holder, context.getResources().getColor(ColorIds.highlightText));
            EntryListPacket entryList = (EntryListPacket) NetManager.getInstance().getPacket(501);
            ItemListPacket itemList = (ItemListPacket) NetManager.getInstance().getPacket(1207);
            // The flags live on the entry itself and are cleared first, so a re-bound entry drops
            // any match from an earlier bind.
            entry.flagA = false;
            entry.flagB = false;

            // 查找与该项坐标相同的位置
            for (int i = 0; i < entryList.count; i++)
            {
                EntryRecord record = (EntryRecord) entryList.entries.get(i);

                // Only the first count records are scanned. A record matches when its count and
                // price equal the entry's x and y.
                if (record.count == entry.x && record.price == entry.y)
                {
                    entry.flagA = true;
                    break;
                }

                entry.flagA = false;
            }

            // 未找到时再查找第二个列表
            if (!entry.flagA)
            {
                // The 1207 item list is searched only when 501 gave no match, comparing height
                // with x and width with y.
                for (int i = 0; i < itemList.count; i++)
                {
                    ItemRecord item = (ItemRecord) itemList.items.get(i);

                    if (item.height == entry.x && item.width == entry.y)
                    {
                        entry.flagA = true;
                        break;
                    }

                    entry.flagA = false;
                }
            }

            // flagB is searched independently, matching 501 records against the entry's cost and
            // level.
            for (int i = 0; i < entryList.count; i++)
            {
                EntryRecord record = (EntryRecord) entryList.entries.get(i);

                if (record.count == entry.cost && record.price == entry.level)
                {
                    entry.flagB = true;
                    break;
                }

                entry.flagB = false;
            }

            // On either match the detail listener holds the entry object, not the row index.
            if (entry.flagB || entry.flagA)
            {
                holder.actionButton.setText(StringIds2.detailText);
                holder.actionButton.setOnClickListener(new ItemDetailClickListener(this, entry));
            }

            // Category 2 rows always hide the timer, overriding the endTime check above.
            holder.timeText.setVisibility(View.INVISIBLE);
            holder.timeLabel.setVisibility(View.INVISIBLE);
        }
        else
        {
            // setTextColors must run before the nameText colour, or it would overwrite the name
            // colour.
            setTextColors(holder, context.getResources().getColor(ColorIds.normalText));
            holder.nameText.setTextColor(context.getResources().getColor(ColorIds.nameText));
            holder.actionButton.setText(StringIds2.actionText);
            // This replaces any listener left on a recycled view by an earlier category 2 row.
            holder.actionButton.setOnClickListener(new UseItemClickListener(this, row));
        }

        return view;
    }
}
