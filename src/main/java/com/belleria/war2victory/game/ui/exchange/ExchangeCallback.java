/*
 * Completes the two-step exchange started by ExchangeClickListener. A reply of type 726 with
 * result 1 registers this same callback for type 725. That later reply refreshes the adapter,
 * hides the overlay and shows the text held in packet 726. Any other 726 result re-enables the
 * row's button, hides the overlay and shows the error message.
 */
package com.belleria.war2victory.game.ui.exchange;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.c.b.protocol.LocationMessage;
import com.belleria.war2victory.util.DialogUtils;

final class ExchangeCallback implements ResultListener {

    private final ExchangeViewHolder holder;
    final ExchangeClickListener listener;
    
    ExchangeCallback(final ExchangeClickListener listener,final ExchangeViewHolder holder) {
        this.listener = listener;
        this.holder = holder;
    }
    
    @Override
    public final void onResult(final NetRequest response) {
        
        switch(response.messageType) {
        
            case 725: {
                // The list is refreshed before the dialog appears, so row states already match the
                // server when the message shows.
                listener.adapter.notifyDataSetChanged();
                final LocationMessage message = (LocationMessage)NetManager.getInstance().getPacket(726);
                GameActivity.activeInstance.hideOverlay();
                DialogUtils.showMessage(message.getText());
                break;
            }

            case 726: {
                if (response.resultCode == 1) {
                    // The same instance is reused, so the 725 reply arrives in this switch with
                    // the holder still known.
                    NetManager.getInstance().addListener(
                            this,
                            GameActivity.activeInstance, new int[] { 725 });
                } else {
                    // The button is enabled again here because onClick disabled it before sending.
                    holder.actionButton.setEnabled(true);
                    GameActivity.activeInstance.hideOverlay();
                    DialogUtils.showMessage(response.errorMessage);
                }
                break;
            }

            default:
                break;
        }
    }
}
