/*
 * Backs a list of reserve units read from the 1054 reply. Each unit becomes a row with its name
 * coloured by grade, its rank as the count, and an icon loaded through BitmapCache. An empty or
 * missing list is shown as a single placeholder row. Tapping a row opens an ItemDetailDialog
 * through ItemClickListener2, which reads the adapter's context, parent and items. loadItems only
 * re-reads the list and does not call notifyDataSetChanged.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.TaggedViewCallback;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.c.b.messages.RosterResponse;
import com.belleria.war2victory.game.ui.panel4.TextColorHelper;
import com.belleria.war2victory.game.ui.page.BasePage;

import java.util.List;

public final class ItemListAdapter2 extends BaseAdapter {

    /**
     * Taken from the active GameActivity when the adapter is built, not from the list view.
     */
    Context context = GameActivity.activeInstance;

    List items;

    BasePage parent;

    private View emptyView;

    public ItemListAdapter2(BasePage page) {
        parent = page;
        // The placeholder is inflated once and returned by every empty-list call of getView.
        emptyView = View.inflate(context, LayoutIds2.emptyListItem, null);
        loadItems();
    }

    @Override
    public final int getCount() {
        // Returns at least 1: a null or empty list gives one row for the placeholder, while e.g. 3
        // units give 3.
        return items != null && items.size() > 0 ? items.size() : 1;
    }

    @Override
    public final Object getItem(int position) {
        // Positions past the end, including the placeholder's position 0 on an empty list, give
        // null here and -1 from getItemId.
        return items != null && position < items.size() ? items.get(position)
                : null;
    }

    @Override
    public final long getItemId(int position) {
        return items != null && position < items.size() ? ((Unit) items
                .get(position)).id : -1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (items != null && items.size() > 0) {
            ItemViewHolder holder = null;
            // A recycled placeholder is not reused as a unit row: a view whose id matches the
            // placeholder's is replaced by a fresh inflation.
            if (convertView == null || convertView.getId() == emptyView.getId()) {
                convertView = View.inflate(context, LayoutIds2.unitListItem, null);
                holder = new ItemViewHolder(convertView, this);
                // These lookups replace slots that the ItemViewHolder constructor filled from its
                // own id tables.
                holder.textViews[0] = (TextView) convertView
                        .findViewById(ViewIds.itemName);
                holder.textViews[1] = (TextView) convertView
                        .findViewById(ViewIds.itemCount);
                holder.imageViews[0] = (ImageView) convertView
                        .findViewById(ViewIds.itemIcon);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            Unit item = (Unit) items.get(position);
            holder.textViews[0].setText(item.name);
            TextColorHelper.setLevelColor(
                    holder.textViews[0], item.grade);
            holder.textViews[1].setText(item.rank + "");
            // A non-null result is shown at once; on null the default icon stands in until the
            // callback sets the image. The icon is tagged with the key it shows, so a late load
            // for the row's earlier item is dropped.
            holder.imageViews[0].setTag(item.quality);
            Bitmap bitmap = BitmapCache.getInstance().loadImageByKey(item.quality,
                    2, new TaggedViewCallback(holder.imageViews[0], item.quality, new ItemListImageCallback(this, holder)));
            if (bitmap != null) {
                holder.imageViews[0]
                        .setImageBitmap(bitmap);
            } else {
                holder.imageViews[0]
                        .setImageResource(DrawableIds.defaultIcon);
            }
            // Each bind sets a new listener so the row is tied to its current unit; otherwise
            // recycled views would keep an earlier one.
            convertView.setOnClickListener(new ItemClickListener2(this, item));
            convertView.setBackgroundResource(DrawableIds.listItemBackground);
        } else {
            convertView = emptyView;
        }
        return convertView;
    }

    public final void loadItems() {
        RosterResponse r = (RosterResponse) NetManager.getInstance()
                .getRequest(1054);
        items = r.getReserves();
    }

}
