/*
 * Sends the SelectPanel's selected entries in the cached 0x401 message, showing the overlay first;
 * SubmitResultHandler takes the reply and, on success, reloads the list.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.View.OnClickListener;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.SelectionMessage;

final class SubmitListClickListener implements OnClickListener {

    final SelectPanel owner;

    private SubmitListClickListener(final SelectPanel e) {

        owner = e;
    }

    /**
     * The byte argument is ignored; it only selects the private constructor.
     */
    SubmitListClickListener(final SelectPanel e, final byte unused) {

        this(e);
    }

    @Override
    public final void onClick(final View view) {

        GameActivity.activeInstance.showOverlay();

        final SelectionMessage message =
                (SelectionMessage) NetManager.getInstance().getPacket(0x401);

        // Count and list are taken from the same list at the same moment, so they agree.
        message.setSelection(owner.selected.size(), owner.selected);

        NetManager.getInstance().send(new SubmitResultHandler(this),
                GameActivity.activeInstance, new int[] {
                        message.messageType
                });
    }
}
