/*
 * Handles the reply to the 0x400 request sent by ClaimClickListener: on success it opens a
 * SelectPanel, otherwise it shows the server's error text.
 */
package com.belleria.war2victory.game.ui.panel2;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class ClaimResultHandler implements ResultListener {

    final ClaimClickListener owner;

    ClaimResultHandler(final ClaimClickListener listener) {

        owner = listener;
    }

    @Override
    public final void onResult(final NetRequest response) {

        switch (response.messageType) {

            case 0x400:

                GameActivity.activeInstance.hideOverlay();

                if (response.resultCode == 1) {

                    // SelectPanel reads the cached 0x400 packet as it is built, the same type this
                    // reply is for; the main tab's context and listener reach it through the owner
                    // chain.
                    final SelectPanel panel = new SelectPanel(
                            owner.owner.getContext(), owner.owner.getListener());

                    panel.restore();

                } else {
                    DialogUtils.showMessage(response.errorMessage);
                }

                break;

        }
    }

}
