/*
 * Backs a list view with slot entries read from the object NetManager returns for request 1024:
 * the finished list in apply mode, the page items otherwise. The constructor reads an own id from
 * request 206 and then loads the rows. notifyDataSetChanged reloads the list and the pending count
 * before the view redraws. Each row shows a name and a button, hidden on the row whose slotId
 * equals the own id. Taps go to ApplyClickListener, which reads isApplyMode, remainingCount and
 * callback directly.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.control.PacketListener;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.PagedListMessage;
import com.belleria.war2victory.net.message.SlotEntry;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

import java.util.List;

public final class ApplyListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list of SlotEntry objects. Each reload replaces the reference with the list held by the
     * message object.
     */
    private List applyList;
    /**
     * Taken from the serverTime field of the state object and compared with each entry's slotId to
     * hide the button on that row.
     */
    private long selfId;
    boolean isApplyMode;
    /**
     * Package-visible so ApplyClickListener can block actions when it is zero or less.
     */
    int remainingCount;
    PacketListener callback;

    public ApplyListAdapter(Context context, boolean isApplyMode, PacketListener callback) {
        this.context = context;
        this.isApplyMode = isApplyMode;
        this.callback = callback;
        GameStatePacket gameState = (GameStatePacket) NetManager.getInstance().createRequest(206);
        this.selfId = gameState.serverTime;
        this.loadItems();
    }

    private void loadItems() {
        PagedListMessage pagedMsg = (PagedListMessage) NetManager.getInstance()
                .createRequest(1024);
        // Read again on every reload so the click gate follows the latest message.
        this.remainingCount = pagedMsg.getPendingCount();
        if (this.isApplyMode) {
            this.applyList = pagedMsg.getFinishedList();
        } else {
            this.applyList = pagedMsg.getPageItems();
        }
    }

    @Override
    public final int getCount() {
        return this.applyList.size();
    }

    @Override
    public final Object getItem(int position) {
        // Out-of-range positions, negative or past the end, give null rather than throwing.
        if (position >= 0 && position < this.applyList.size()) {
            return this.applyList.get(position);
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // In range, the entry's slotId serves as the row id; out of range gives -1.
        if (position >= 0 && position < this.applyList.size()) {
            return ((SlotEntry) this.applyList.get(position)).slotId;
        }
        return -1L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ApplyViewHolder holder;
        if (convertView == null) {
            // Each row is inflated once, and its child views are cached in a holder kept as the
            // view's tag; recycled views reuse that holder.
            convertView = View.inflate(this.context, LayoutIds2.eO, null);
            holder = new ApplyViewHolder(this);
            holder.nameText = (TextView) convertView.findViewById(ViewIds.wf);
            holder.actionButton = (Button) convertView.findViewById(ViewIds.fs);
            convertView.setTag(holder);
        } else {
            holder = (ApplyViewHolder) convertView.getTag();
        }
        // No bounds check here, unlike getItem: the position must come from the list view within
        // getCount.
        SlotEntry item = (SlotEntry) this.applyList.get(position);
        holder.nameText.setText(item.slotName);
        if (item.slotId == this.selfId) {
            holder.actionButton.setVisibility(View.INVISIBLE);
        } else {
            holder.actionButton.setVisibility(View.VISIBLE);
            // State 2 gets one label; any other state, including 0 and 1, gets the other.
            if (item.slotState == 2) {
                holder.actionButton.setText(StringIds2.rs);
            } else {
                holder.actionButton.setText(StringIds2.rr);
            }
        }
        // A new listener is set on every bind, even when the button is hidden, so a recycled row
        // always acts on the entry it now shows.
        holder.actionButton.setOnClickListener(new ApplyClickListener(this, item));
        return convertView;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The reload must come before the super call, so observers redraw against the fresh list
        // and count.
        this.loadItems();
        super.notifyDataSetChanged();
    }
}
