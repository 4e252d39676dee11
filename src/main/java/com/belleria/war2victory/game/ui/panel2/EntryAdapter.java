/*
 * Supplies the rows of the InputPage list from a GridListMessage fetched from NetManager when the
 * adapter is built. Each row shows an item's name, description and exp value. Clicking a row
 * writes its name into the page's message view, where the submit button reads it. Rows are
 * recycled through an EntryHolder kept in the view tag, so each inflated row looks up its text
 * views once.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.GridItem;
import com.belleria.war2victory.net.message.GridListMessage;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;

import java.util.ArrayList;

final class EntryAdapter extends BaseAdapter {
    final InputPage page;
    GridListMessage data;
    ArrayList entries;

    public EntryAdapter(InputPage inputPage) {
        page = inputPage;
        data = (GridListMessage) NetManager.getInstance().getMessage(959);
        // A null list is replaced by an empty one, so getCount returns 0 instead of throwing and
        // the list simply shows no rows.
        entries = data.rare;
        if (entries == null) {
            entries = new ArrayList();
        }
    }

    @Override
    public final int getCount() {
        return entries.size();
    }

    @Override
    public final Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        EntryHolder holder;
        View itemView;
        // A new row is inflated and its three text views cached in a holder; a recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            itemView = View.inflate(page.context, LayoutIds2.entry_item, null);
            holder = new EntryHolder(this);
            holder.titleView = (TextView) itemView.findViewById(ViewIds.entry_title_text);
            holder.subtitleView = (TextView) itemView.findViewById(ViewIds.entry_subtitle_text);
            holder.valueView = (TextView) itemView.findViewById(ViewIds.entry_value_text);
            itemView.setTag(holder);
        } else {
            holder = (EntryHolder) convertView.getTag();
            itemView = convertView;
        }

        GridItem item = (GridItem) entries.get(position);
        holder.titleView.setText(item.name);
        holder.subtitleView.setText(item.desc);
        holder.valueView.setText(Long.toString(item.exp));
        // A new listener is set on every bind, so a recycled row reports the item now at this
        // position rather than the one it first showed.
        itemView.setOnClickListener(new EntryClickListener(this, item));
        itemView.setBackgroundResource(DrawableIds.entry_background);

        return itemView;
    }
}
