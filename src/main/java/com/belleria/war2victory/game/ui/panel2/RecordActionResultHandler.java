/*
 * Handles the 0x3FF reply: it hides the overlay, then opens an EntryListDialog built from the
 * record adapter's context and page on success, or shows the error text otherwise.
 */
package com.belleria.war2victory.game.ui.panel2;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class RecordActionResultHandler implements ResultListener {

    final RecordActionClickListener owner;

    RecordActionResultHandler(final RecordActionClickListener listener) {

        owner = listener;
    }

    @Override
    public final void onResult(final NetRequest response) {

        // Replies of any other type are ignored and leave the overlay as it is.
        switch (response.messageType) {
            case 0x3FF:

                GameActivity.activeInstance.hideOverlay();

                if (response.resultCode == 1) {
                    new EntryListDialog(owner.owner.context, owner.owner.panel).restore();
                } else {
                    DialogUtils.showMessage(response.errorMessage);

                }

                break;

        }
    }

}
