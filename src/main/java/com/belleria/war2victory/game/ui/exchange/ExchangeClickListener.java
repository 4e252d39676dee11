/*
 * Starts an exchange for one entry when its row button is tapped. It shows the overlay, disables
 * the button against repeat taps, and writes the entry id and the adapter's targetId into packet
 * 726. It then registers an ExchangeCallback for type 726, which also carries this listener and
 * the holder.
 */
package com.belleria.war2victory.game.ui.exchange;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.LocationMessage;
import com.belleria.war2victory.c.b.protocol.ReportEntry;

final class ExchangeClickListener implements View.OnClickListener {

    final ExchangeAdapter adapter;
    private final ExchangeViewHolder holder;
    private final ReportEntry item;
    
    ExchangeClickListener(final ExchangeAdapter adapter, final ExchangeViewHolder holder, 
            final ReportEntry item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View arg0) {
        
        GameActivity.activeInstance.showOverlay();
        holder.actionButton.setEnabled(false);
        final LocationMessage equipmentMessage =
            (LocationMessage) NetManager.getInstance().getPacket(726);
        // The values go into the shared packet object before the listener is registered for its
        // reply.
        equipmentMessage.setValues(item.id,adapter.targetId);
        NetManager.getInstance().addListener(
                new ExchangeCallback(this,holder),
                GameActivity.activeInstance, new int[] { 726 });
    }
}
