/*
 * Receives the text typed in the rename dialog, puts it in the cached 0x402 name message and sends
 * it, with the overlay shown until RenameResultHandler gets the reply.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.TextView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.activity.StringCallback;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.RoleNameMessage;

final class NameInputCallback implements StringCallback {

    final ConfirmClickListener owner;

    private final TextView nameView;

    NameInputCallback(final ConfirmClickListener listener, final TextView nameView) {

        owner = listener;

        this.nameView = nameView;
    }

    @Override
    public final void onResult(final String name) {

        GameActivity.activeInstance.showOverlay();

        final RoleNameMessage nameMessage =
                (RoleNameMessage) NetManager.getInstance().getPacket(0x402);

        nameMessage.setName(name);

        // The typed name travels with the handler, so the label is set to it only after the server
        // accepts it.
        NetManager.getInstance().send(new RenameResultHandler(this, nameView, name),
                GameActivity.activeInstance, new int[] {
                        nameMessage.messageType
                });
    }
}
