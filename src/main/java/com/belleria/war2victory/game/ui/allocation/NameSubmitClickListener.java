/*
 * On submit, sends the trimmed name for the selected city: it shows the activity overlay, builds a
 * MailPacket with the dialog's selectedId as mailId and the text as content, stores it in the
 * dialog's request and passes the handler registered under 10 to the dialog.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.MailPacket;

final class NameSubmitClickListener implements View.OnClickListener {
    final SelectNameDialog owner;

    NameSubmitClickListener(SelectNameDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.nameField != null) {
            String text = this.owner.nameField.getText().toString().trim();
            // Blank input does nothing, and the overlay is not shown either.
            if (text.length() > 0) {
                GameActivity.activeInstance.showOverlay();
                this.owner.request = new MailPacket();
                this.owner.request.mailId = this.owner.selectedId;
                this.owner.request.content = text;
                this.owner.setHandler(HandlerRegistry.getInstance().getHandler(10));
            }
        }
    }
}
