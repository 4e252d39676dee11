/*
 * Handles the purchase button on DetailPanel. It reads the slider amount and, if the amount is
 * positive, checks packet 1128 and shows either a queue-full message or a CostConfirmDialog for
 * that amount.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.EntryListPacket;

final class PurchaseClickListener implements View.OnClickListener {
    final DetailPanel owner;

    PurchaseClickListener(DetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int quantity = owner.amountSlider.getValue();
        // A zero amount does nothing and shows no message.
        if (quantity > 0) {
            EntryListPacket queue = (EntryListPacket) NetManager.getInstance().getPacket(1128);
            // Example: count 5 with code 5 shows the message, while count 4 opens the dialog.
            if (queue.count >= queue.code) {
                // queue is full
                PanelManager.show(owner.context, new TextDialog(owner.context, StringIds2.queue_full));
            } else {
                PanelManager.show(owner.context, new CostConfirmDialog(owner.context, (byte) 1, quantity));
            }
        }
    }
}
