/*
 * Adapter over ItemListDialog's matchedItems: getView either inflates an empty-state row, when the
 * dialog found no items, or binds an item row recycled through a MatchedItemViewHolder stored in
 * the view tag. Each item row shows its icon by quality key, the name tinted by state, the
 * description with escaped newlines expanded, and a button that sends a transfer request for that
 * item.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.TaggedViewCallback;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.util.BitmapLoader;

final class MatchedItemAdapter extends BaseAdapter
{
    int count;
    BitmapCache imageLoader;
    final ItemListDialog dialog;

    MatchedItemAdapter(final ItemListDialog dialog) {
        super();
        imageLoader = BitmapCache.getInstance();
        this.dialog = dialog;
        // The count is read once, so matchedItems must be filled before the adapter is built, as
        // createContentView does; items added later are not shown.
        count = dialog.matchedItems.size();
    }

    @Override
    public final int getCount() {
        // an empty list still shows one placeholder row
        if (count <= 0) {
            return 1;
        }
        return count;
    }

    @Override
    public final Object getItem(final int n) {
        return n;
    }

    @Override
    public final long getItemId(final int level) {
        return level;
    }

    @Override
    public final View getView(final int level, View inflate, final ViewGroup viewGroup) {
        if (count <= 0) {
            // The empty-state row is inflated fresh and untagged each time; since count never
            // changes, no empty row is ever recycled as an item row.
            return View.inflate(dialog.context, LayoutIds2.item_list_empty, (ViewGroup)null);
        }
        MatchedItemViewHolder viewHolder;
        if (inflate == null) {
            inflate = LayoutInflater.from(dialog.context).inflate(LayoutIds2.item_list_item, (ViewGroup)null);
            viewHolder = new MatchedItemViewHolder(this);
            viewHolder.icon = (ImageView)inflate.findViewById(ViewIds.item_icon);
            (viewHolder.texts = new TextView[2])[0] = (TextView)inflate.findViewById(ViewIds.item_name);
            viewHolder.texts[1] = (TextView)inflate.findViewById(ViewIds.item_desc);
            viewHolder.actionButton = (Button)inflate.findViewById(ViewIds.item_action_button);
            inflate.setTag((Object)viewHolder);
        }
        else {
            viewHolder = (MatchedItemViewHolder)inflate.getTag();
        }
        // The position indexes matchedItems directly, which is valid because getCount equals its
        // size whenever this line is reached.
        final Unit f = (Unit)dialog.matchedItems.get(level);
        // On a cache miss the default icon is shown, and the holder sets the real one when it
        // arrives, with no redraw. The icon is tagged with the key it shows, so a late load for
        // the row's earlier item is dropped.
        final Integer key = f.quality;
        viewHolder.icon.setTag(key);
        final Bitmap loadImageByKey = imageLoader.loadImageByKey(f.quality, 2, new TaggedViewCallback(viewHolder.icon, key, viewHolder));
        if (loadImageByKey != null) {
            viewHolder.icon.setImageBitmap(loadImageByKey);
        }
        else {
            viewHolder.icon.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.default_icon));
        }
        viewHolder.texts[0].setText((CharSequence)f.name);
        final TextView textView = viewHolder.texts[0];
        // the name is tinted by the item's tier
        int color = dialog.context.getResources().getColor(ColorIds.tier_default);
        // Starts at the default colour and overrides it for states 4 to 6, 7 to 8 and 9 to 10;
        // state 8 gives mid and state 11 keeps the default.
        if (f.state >= 4 && f.state <= 6) {
            color = dialog.context.getResources().getColor(ColorIds.tier_low);
        }
        else if (f.state >= 7 && f.state <= 8) {
            color = dialog.context.getResources().getColor(ColorIds.tier_mid);
        }
        else if (f.state >= 9 && f.state <= 10) {
            color = dialog.context.getResources().getColor(ColorIds.tier_high);
        }
        textView.setTextColor(color);
        // The title holds a backslash followed by n as two characters; each such pair becomes a
        // real line break.
        viewHolder.texts[1].setText((CharSequence)f.title.replace("\\n", "\n"));
        viewHolder.actionButton.setOnClickListener((View.OnClickListener)new TransferClickListener(this, f));
        return inflate;
    }
}
