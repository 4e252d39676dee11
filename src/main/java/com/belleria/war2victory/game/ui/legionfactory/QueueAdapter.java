/*
 * Adapter for the reinforce queue, listing the first list of packet 975 and showing a single
 * placeholder row when that list is empty. Each row shows a label, with one text for the first
 * entry and another for the rest, an icon picked by level and by packet 206's contribution, the
 * nickname, the vipLevel with commas and the score as elapsed time. Its button starts a request
 * for that entry through startReinforce and QueueActionHandler.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.LongListPacket;
import com.belleria.war2victory.net.message.PlayerSummary;
import com.belleria.war2victory.net.message.TwoListPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

public final class QueueAdapter extends BaseAdapter {

    ReinforceTabView owner;

    private Context context;

    /**
     * The list object taken from packet 975 at construction; entries are read from it on each
     * redraw, so changes made to them, such as ReinforceTabView's countdown, show up on the next
     * refresh.
     */
    private ArrayList items;

    public QueueAdapter(ReinforceTabView owner) {
        this.owner = owner;
        this.context = owner.getContext();
        this.items = ((TwoListPacket) NetManager.getInstance()
				.getPacket(975)).firstList;
    }

    /**
     * Shows the overlay, writes the target id into the shared packet 978 and only then registers a
     * QueueActionHandler for 978; the overlay is hidden only when the 975 reply or an error
     * arrives.
     */
    public final void startReinforce(long targetId) {
        GameActivity.activeInstance.showOverlay();
        LongListPacket regionsPacket = (LongListPacket) NetManager.getInstance()
                .getPacket(978);
        regionsPacket.value = targetId;
        NetManager.getInstance().register(new QueueActionHandler(this),
                GameActivity.activeInstance, new int[] { 978 });
    }

    @Override
    public final int getCount() {
        int count = this.items.size();
        // An empty list still reports one row, so the placeholder text can be shown.
        return count == 0 ? 1 : count;
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		GameStatePacket packet = (GameStatePacket) NetManager.getInstance()
				.getPacket(206);

        if (this.items.size() <= 0) {
            // The placeholder is always inflated fresh and never taken from convertView.
            convertView = View.inflate(this.context, LayoutIds2.ee, null);
            ((TextView) convertView.findViewById(ViewIds.tl))
                    .setText(StringIds2.je);
        } else {
            QueueHolder holder;
            // A recycled view is reused only when its id is not ViewIds.so; otherwise a new row is
            // inflated and its views are cached in a QueueHolder tag.
            if (convertView != null && convertView.getId() != ViewIds.so) {
                holder = (QueueHolder) convertView.getTag();
            } else {
                convertView = View.inflate(this.context, LayoutIds2.dx, null);
                holder = new QueueHolder(this);
                holder.iconView = (ImageView) convertView.findViewById(ViewIds.sr);
                holder.textViews = new TextView[4];
                holder.textViews[0] = (TextView) convertView.findViewById(ViewIds.ss);
                holder.textViews[1] = (TextView) convertView.findViewById(ViewIds.sq);
                holder.textViews[2] = (TextView) convertView.findViewById(ViewIds.sp);
                holder.textViews[3] = (TextView) convertView.findViewById(ViewIds.st);
                holder.actionButton = (Button) convertView.findViewById(ViewIds.sn);
                convertView.setTag(holder);
            }
			PlayerSummary entry = (PlayerSummary) this.items.get(position);
            holder.textViews[3].setText(GameUtils.formatElapsedTime(entry.score));
			if (position == 0) {
                holder.textViews[0].setText(StringIds2.fL);
            } else {
                holder.textViews[0].setText(StringIds2.hx);
            }
            // The icon tables are indexed by level - 1, so level 1 maps to the first entry.
            if (packet.contribution == 0) {
                holder.iconView.setImageResource(CodeTables.codeTableE[entry.level - 1]);
            } else {
                holder.iconView.setImageResource(CodeTables.codeTableF[entry.level - 1]);
            }
            holder.textViews[1].setText(entry.nickname);
            holder.textViews[2].setText(GameUtils.formatNumberWithCommas(entry.vipLevel));
            // A new listener on each bind keeps the button tied to the entry this recycled row now
            // shows.
            holder.actionButton.setOnClickListener(new ItemActionListener(this, entry));
        }
        return convertView;
    }

}
