/*
 * Handles the two-step submit: a successful 0x401 reply triggers a 0x400 request with this same
 * handler, and the 0x400 reply replaces the panel's data, clears the selection and disables apply.
 * The overlay shown by SubmitListClickListener stays up across both requests and is hidden on
 * either failure or at the end.
 */
package com.belleria.war2victory.game.ui.panel2;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.PagedListMessage;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.DialogUtils;

final class SubmitResultHandler implements ResultListener {

    final SubmitListClickListener owner;

    SubmitResultHandler(final SubmitListClickListener e) {

        owner = e;
    }

    @Override
    public final void onResult(final NetRequest response) {

        switch (response.messageType) {

            case 0x401: {

                if (response.resultCode == 1) {

                    // Submitted: reload the list, handled below.
                    NetManager.getInstance().send(this,
                            GameActivity.activeInstance, new int[] {
                                    0x400
                            });

                } else {

                    GameActivity.activeInstance.hideOverlay();

                    DialogUtils.showMessage(response.errorMessage);

                }

                break;
            }

            case 0x400: {

                // A failed reload leaves data and selection untouched, so the entries stay
                // selected.
                if (response.resultCode != 1) {

                    GameActivity.activeInstance.hideOverlay();

                    DialogUtils.showMessage(response.errorMessage);

                    break;
                }

                // The reply object itself becomes the panel's data, then refresh redraws the
                // lists, picker and count from it.
                owner.owner.data = (PagedListMessage) response;

                owner.owner.refresh();

                if (owner.owner.selected != null) {
                    owner.owner.selected.clear();
                }

                owner.owner.applyButton.setEnabled(false);

                GameActivity.activeInstance.hideOverlay();

                DialogUtils.showMessageRes(StringIds2.selectionSubmitted);

            }

        }
    }
}
