/*
 * Lists the entries of squad 1 from the SquadList returned for request 909, and lets each row
 * trigger one of two messages. The row buttons' listeners fill pendingOperation or pendingEquip,
 * set mode, then call setHandler with a handler from HandlerRegistry. setHandler passes on
 * whichever pending message the mode selects. Both pending messages are created on first use and
 * reused by later taps.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.IntFlagMessage;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.ReinforcePacket;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.net.message.SquadList;
import com.belleria.war2victory.net.message.Squad;

final class ItemListAdapter extends BaseAdapter implements HandlerSetter {
    final ListTabContent outer;
    /**
     * The two mode values setHandler compares against; only modeNormal is read here.
     */
    private final byte modeNormal = 0;
    private final byte modeAlt = 1;
    /**
     * Fixed squad index used by the count, the items and both click listeners.
     */
    final byte selectedIndex = 1;
    final SquadList config;
    /**
     * Starts at 0 by field default. 0 routes setHandler to pendingOperation and any other value to
     * pendingEquip, so a listener must set it before calling setHandler.
     */
    byte mode;
    ReinforcePacket pendingOperation;
    IntFlagMessage pendingEquip;

    public ItemListAdapter(ListTabContent outer) {
        this.outer = outer;
        this.config = (SquadList) NetManager.getInstance().createRequest(909);
    }

    @Override
    public final void setHandler(MessageHandler handler) {
        if (this.mode == this.modeNormal) {
            handler.handle(this.pendingOperation);
        } else {
            handler.handle(this.pendingEquip);
        }
    }

    @Override
    public final int getCount() {
        // The row count comes from the squad's count field, not from the size of its entry list;
        // getItem and getView index that list by position up to this count.
        return ((Squad) this.config.squads.get(this.selectedIndex)).count;
    }

    @Override
    public final Object getItem(int position) {
        return ((Squad) this.config.squads.get(this.selectedIndex)).getEntries()
                .get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position itself is the id, so ids follow row order rather than entries.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder2 holder;
        if (convertView == null) {
            // Each row is inflated once, and its five child views are cached in the holder stored
            // as the view's tag.
            convertView = LayoutInflater.from(this.outer.panelContext).inflate(
                    LayoutIds2.gs, null);
            holder = new ItemViewHolder2(this);
            holder.nameText = (TextView) convertView.findViewById(ViewIds.AL);
            holder.descText = (TextView) convertView.findViewById(ViewIds.hK);
            holder.countText = (TextView) convertView.findViewById(ViewIds.rS);
            holder.operateButton = (Button) convertView.findViewById(ViewIds.mW);
            holder.equipButton = (Button) convertView.findViewById(ViewIds.is);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder2) convertView.getTag();
        }
        holder.nameText.setText(((MapEntry) ((Squad) this.config.squads
                .get(Byte.valueOf(this.selectedIndex))).getEntries().get(
                position)).label);
        holder.descText.setText(((MapEntry) ((Squad) this.config.squads
                .get(Byte.valueOf(this.selectedIndex))).getEntries().get(
                position)).extra);
        // ownerId is joined onto a string so setText gets text rather than a number.
        holder.countText.setText(((MapEntry) ((Squad) this.config.squads
                .get(Byte.valueOf(this.selectedIndex))).getEntries().get(
                position)).ownerId
                + "");
        // Both listeners are rebuilt on every bind, so a recycled row acts on its current
        // position.
        holder.operateButton.setOnClickListener(new ItemOperateClickListener(this,
                position));
        holder.equipButton.setOnClickListener(new ItemEquipClickListener(this,
                position));
        return convertView;
    }
}
