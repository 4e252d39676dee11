/*
 * Supplies the rank list rows from a RecordListPacket fetched once from NetManager when the
 * adapter is built. Each row shows an entry's name and score. Each row's views are cached in a
 * RankHolder kept in the row tag.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.ItemEntry2;
import com.belleria.war2victory.net.message.RecordListPacket;

final class RankAdapter extends BaseAdapter {
    final RankPage page;
    private RecordListPacket rankData;

    RankAdapter(RankPage rankPage) {
        page = rankPage;
        rankData = (RecordListPacket) NetManager.getInstance().getMessage(962);
    }

    @Override
    public final int getCount() {
        // The row count comes from the packet's count field, not the list size, so count must not
        // exceed entries.size() or getView throws for the extra rows.
        return rankData.count;
    }

    @Override
    public final Object getItem(int position) {
        // Items are identified by position alone; the entry itself is read only in getView.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        RankHolder holder;
        View itemView;
        if (convertView == null) {
            holder = new RankHolder(this);
            View inflated = View.inflate(page.context, LayoutIds2.rank_item, null);
            holder.nameView = (TextView) inflated.findViewById(ViewIds.rank_name_text);
            holder.scoreView = (TextView) inflated.findViewById(ViewIds.rank_score_text);
            inflated.setTag(holder);
            itemView = inflated;
        } else {
            holder = (RankHolder) convertView.getTag();
            itemView = convertView;
        }

        ItemEntry2 entry = (ItemEntry2) rankData.entries.get(position);
        holder.nameView.setText(entry.name);
        holder.scoreView.setText(Integer.toString(entry.score));

        return itemView;
    }
}
