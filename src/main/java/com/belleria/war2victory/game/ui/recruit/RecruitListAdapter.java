/*
 * Lists recruit entries from packet 719 for a ListView, one row per ItemInfo. Rows reuse their
 * inflated child views through ViewHolder, and each row shows an icon keyed by the item's level,
 * the title, a count or requirement line, the description, and one action button. Items with
 * positive x get a button routed to onItemAction. The rest get one routed to onIndexedItemAction
 * with their position. Both actions are left to subclasses. notifyDataSetChanged re-reads packet
 * 719 so the list follows its current entries.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.TaggedViewCallback;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.ItemInfo;
import com.belleria.war2victory.c.b.protocol.SyncListPacket;
import com.belleria.war2victory.util.BitmapLoader;

import java.util.List;

public abstract class RecruitListAdapter extends BaseAdapter {
    private Context context;
    private SyncListPacket recruitInfo;
    private List items;

    /**
     * The entries are read at construction and stay as they were until notifyDataSetChanged reads
     * them again.
     */
    public RecruitListAdapter(Context context) {
        this.context = context;
        this.recruitInfo = (SyncListPacket) NetManager.getInstance()
                .getPacket(719);
        this.items = this.recruitInfo.getEntries();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the ItemInfo, so callers needing the item must index the
        // entries themselves.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String descFormat;
        ViewHolder rowHolder;
        // A new row inflates its layout and stores a ViewHolder of its child views as its tag;
        // recycled rows reuse that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(
                    LayoutIds.recruitListItem, null);
            rowHolder = new ViewHolder(this);
            rowHolder.icon = (ImageView) convertView
                    .findViewById(ViewIds.itemIcon);
            rowHolder.nameText = (TextView) convertView
                    .findViewById(ViewIds.itemName);
            rowHolder.countText = (TextView) convertView
                    .findViewById(ViewIds.itemCount);
            rowHolder.descText = (TextView) convertView
                    .findViewById(ViewIds.itemDesc);
            rowHolder.actionButton = (Button) convertView
                    .findViewById(ViewIds.itemActionButton);
            convertView.setTag(rowHolder);
        } else {
            rowHolder = (ViewHolder) convertView.getTag();
        }
        ItemInfo item = (ItemInfo) this.items.get(position);
        // An icon that loads later lands on this row through the holder while the icon is still
        // tagged with this item's key, so a late load for the row's earlier item is dropped.
        // Until then the default icon is shown.
        final Integer key = item.level;
        rowHolder.icon.setTag(key);
        Bitmap iconBitmap = BitmapCache
                .getInstance()
                .loadImageByKey(item.level, 2, new TaggedViewCallback(rowHolder.icon, key, rowHolder));
        if (iconBitmap != null) {
            rowHolder.icon.setImageBitmap(iconBitmap);
        } else {
            rowHolder.icon.setImageBitmap(BitmapLoader
                    .loadBitmapById(DrawableIds.defaultIcon));
        }
        rowHolder.nameText.setText(item.title);
        // Positive x shows x in the count format with the plain action label. Otherwise y shows in
        // the required format with the indexed action label, e.g. x 0 and y 5 fills the required
        // format with 5.
        if (item.x > 0) {
            descFormat = this.context.getString(StringIds.countFormat);
            rowHolder.countText.setText(String.format(descFormat,
                    Integer.valueOf(item.x)));
            rowHolder.actionButton.setText(StringIds.actionLabel);
            // The button's listener is replaced on every bind, so a recycled row never keeps an
            // earlier item's action.
            rowHolder.actionButton.setOnClickListener(new ItemActionListener(this, item, position));
        } else {
            descFormat = this.context.getString(StringIds.requiredFormat);
            rowHolder.countText.setText(String.format(descFormat,
                    Integer.valueOf(item.y)));
            rowHolder.actionButton.setText(StringIds.indexedActionLabel);
            rowHolder.actionButton.setOnClickListener(new ItemIndexActionListener(this, item, position));
        }
        rowHolder.descText.setText(item.description);
        convertView.setBackgroundResource(DrawableIds.listItemBackground);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // The entries are re-read before the base notification, so getCount and getView use the
        // new list.
        this.recruitInfo = (SyncListPacket) NetManager.getInstance()
                .getPacket(719);
        this.items = this.recruitInfo.getEntries();
        super.notifyDataSetChanged();
    }

    public abstract void onItemAction(ItemInfo item);

    public abstract void onIndexedItemAction(ItemInfo item, int position);
}
