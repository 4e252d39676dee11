/*
 * Handles the 0x402 rename reply: the overlay is hidden, then on success the label shows the new
 * name and a formatted message appears, otherwise the server's error text is shown.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.TextView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.DialogUtils;

final class RenameResultHandler implements ResultListener {

    final NameInputCallback owner;

    private final TextView nameView;

    private final String newName;

    RenameResultHandler(final NameInputCallback callback, final TextView nameView,
            final String newName) {

        owner = callback;
        this.nameView = nameView;
        this.newName = newName;
    }

    @Override
    public final void onResult(final NetRequest response) {

        switch (response.messageType) {
            case 0x402:

                GameActivity.activeInstance.hideOverlay();

                if (response.resultCode == 1) {

                    nameView.setText(newName);

                    // The context comes through the chain NameInputCallback, ConfirmClickListener,
                    // SelectPanel.
                    final String template = owner.owner.owner.getContext().getString(StringIds2.renameSuccessFormat);
                    // newName is the only format argument, so the template may use at most one; a
                    // second %s would throw MissingFormatArgumentException.
                    final String message = String.format(template, new Object[] {
                        newName
                    });

                    DialogUtils.showMessage(message);

                } else {
                    DialogUtils.showMessage(response.errorMessage);
                }

                break;

        }
    }

}
