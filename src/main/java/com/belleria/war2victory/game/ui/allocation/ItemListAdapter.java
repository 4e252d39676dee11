/*
 * Turns the entries of a CountdownTimer into list rows showing an icon, a label and a formatted
 * time. The adapter registers itself with the timer through addListener, and its refresh calls
 * notifyDataSetChanged so the list rebinds. The row count comes from the timer's getRemaining,
 * while getView reads the list captured by reloadItems, so that list must hold at least
 * getRemaining entries and must be reloaded when the timer's entries are replaced.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.framework.view.CallBackImageView;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.control.Refreshable;
import com.belleria.war2victory.game.timer.CountdownTimer;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.net.info.NamedValue;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.List;

public final class ItemListAdapter extends BaseAdapter implements Refreshable {
    private CountdownTimer dataSource;
    private BitmapCache imageCache;
    private Context context;
    private List items;

    public ItemListAdapter(Context context, CountdownTimer dataSource) {
        this.context = context;
        this.dataSource = dataSource;
        this.imageCache = BitmapCache.getInstance();
        dataSource.addListener(this);
        this.reloadItems();
    }

    public final void reloadItems() {
        this.items = this.dataSource.getEntries();
    }

    @Override
    public final int getCount() {
        return this.dataSource.getRemaining();
    }

    @Override
    public final Object getItem(int position) {
        // getItem reads the timer's current entries rather than the captured list, so the two can
        // differ until reloadItems runs again.
        return this.dataSource.getEntries().get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // Rows are recycled: views are looked up once and kept in an ItemViewHolder tag.
        if (convertView == null) {
            convertView = View.inflate(this.context, LayoutIds.item_list_row, null);
            holder = new ItemViewHolder(this);
            holder.icon = (CallBackImageView) convertView.findViewById(ViewIds.item_icon);
            holder.title = (TextView) convertView.findViewById(ViewIds.item_title);
            holder.subtitle = (TextView) convertView.findViewById(ViewIds.item_subtitle);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        NamedValue item = (NamedValue) this.items.get(position);
        // Every row asks the cache for the same key pair (1, 11), passing the icon view; when no
        // bitmap comes back, the default icon is set instead.
        Bitmap bitmap = this.imageCache.loadImageByKey(1, 11, holder.icon);
        if (bitmap != null) {
            holder.icon.setImageBitmap(bitmap);
        } else {
            holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.default_icon));
        }

        holder.title.setText(item.label);
        // amount is formatted by formatElapsedTime, and the subtitle is invalidated after each
        // rebind.
        holder.subtitle.setText(GameUtils.formatElapsedTime(item.amount));
        holder.subtitle.invalidate();
        return convertView;
    }

    @Override
    public final void refresh() {
        this.notifyDataSetChanged();
    }
}
