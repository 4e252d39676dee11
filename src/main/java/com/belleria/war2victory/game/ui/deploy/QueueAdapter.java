/*
 * Adapter for QueueListTab's list, with one row per entry of the tab's queueData (packet 1128).
 * getCount reads queueData.count while getView indexes queueData.entries, and QueueListTab.update
 * lowers both together when it drops an entry. Each row shows the unit name and icon from
 * CodeTables, the entry's timestamp as its count, and its duration formatted by GameUtils. The
 * status text and the hidden action button are set once, when a row is first inflated.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.LayoutInflater;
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
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.EntryInfo;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

final class QueueAdapter extends BaseAdapter {
    final QueueListTab owner;

    QueueAdapter(QueueListTab owner) {
        this.owner = owner;
    }

    @Override
    public final int getCount() {
        // Uses the count field, not the list size, so count must not exceed entries.size() or
        // getView would index past the end.
        return this.owner.queueData.count;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself as an Integer, not the entry.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views are cached in a ViewHolder stored as the tag;
        // recycled rows reuse that holder and keep the one-time setup.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.owner.context).inflate(LayoutIds2.queue_entry, null);

            holder = new ViewHolder(this);
            holder.nameText = (TextView) convertView.findViewById(ViewIds.entry_name);
            holder.countText = (TextView) convertView.findViewById(ViewIds.entry_count);
            holder.iconView = (ImageView) convertView.findViewById(ViewIds.entry_icon);
            holder.timeText = (TextView) convertView.findViewById(ViewIds.entry_time);
            holder.statusText = (TextView) convertView.findViewById(ViewIds.entry_status);
            holder.actionButton = (Button) convertView.findViewById(ViewIds.entry_button);
            holder.divider = (ImageView) convertView.findViewById(ViewIds.entry_divider);

            // show divider, hide action button, set status
            holder.divider.setVisibility(View.VISIBLE);
            // These settings do not depend on position, so they are applied only at inflation.
            holder.actionButton.setVisibility(View.GONE);
            holder.statusText.setText(StringIds2.queue_status);
            holder.statusText.setTextColor(this.owner.context.getResources().getColor(ColorIds.status_text));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Packet 206 is fetched for every row; its contribution picks the name row and the icon
        // table.
        GameStatePacket playerData = (GameStatePacket) NetManager.getInstance().getPacket(206);

        // Names come from group B when retryLimit is 38 or 39, otherwise from group A, at the
        // entry's id minus 1.
        if (GameConfig.retryLimit == 38 || GameConfig.retryLimit == 39) {
            holder.nameText.setText(CodeTables.codeTableGroupsB[playerData.contribution][((EntryInfo) this.owner.queueData.entries.get(position)).id - 1]);
        } else {
            holder.nameText.setText(CodeTables.codeTableGroupsA[playerData.contribution][((EntryInfo) this.owner.queueData.entries.get(position)).id - 1]);
        }

        // The entry's timestamp is shown in the count label, turned into text by concatenating an
        // empty string.
        holder.countText.setText(((EntryInfo) this.owner.queueData.entries.get(position)).timestamp + "");

        // Contribution 0 uses codeTableE, and any other value uses codeTableF.
        if (playerData.contribution == 0) {
            holder.iconView.setImageResource(CodeTables.codeTableE[((EntryInfo) this.owner.queueData.entries.get(position)).id - 1]);
        } else {
            holder.iconView.setImageResource(CodeTables.codeTableF[((EntryInfo) this.owner.queueData.entries.get(position)).id - 1]);
        }

        // QueueListTab.update lowers duration by 1000 per tick, so the shown time shrinks each
        // time the list is notified.
        holder.timeText.setText(GameUtils.formatElapsedTime(((EntryInfo) this.owner.queueData.entries.get(position)).duration));

        // divider visible for rows after the first
        holder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        return convertView;
    }
}
