/*
 * Leader toggle button handler: it sends a 0x3FD state message carrying the opposite of the status
 * packet's flagA, and StatusUpdateHandler gets the reply together with the same status and button.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.widget.Button;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.PlayerStatusMessage;
import com.belleria.war2victory.net.message.SetStateMessage;

final class ToggleClickListener implements View.OnClickListener {
    final MainTabPanel owner;

    private final PlayerStatusMessage info;

    private final Button button;

    ToggleClickListener(final MainTabPanel panel, final PlayerStatusMessage message,
            final Button btn) {
        owner = panel;
        info = message;
        button = btn;
    }

    @Override
    public final void onClick(final View view) {
        GameActivity.activeInstance.showOverlay();

        final SetStateMessage stateMessage = (SetStateMessage) NetManager.getInstance().getPacket(
                0x3FD);

        // Example: flagA 1 sends state 0; flagA 0, or any value other than 1, sends state 1. The
        // label set in MainTabPanel follows the same test.
        if (info.getFlagA() == 1) {
            stateMessage.setState((byte) 0);
        } else {
            stateMessage.setState((byte) 1);
        }

        NetManager.getInstance().send(new StatusUpdateHandler(this, info, button),
                GameActivity.activeInstance, new int[] {
                        stateMessage.messageType
                });
    }
}
