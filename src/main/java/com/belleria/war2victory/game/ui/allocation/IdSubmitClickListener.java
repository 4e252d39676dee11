/*
 * Checks the trimmed text of the id field on submit and, when it is accepted, sends a request: a
 * BuildingPacket built from a coin event carries the text as buildingName, is stored in the
 * dialog's request, and the handler registered under 62 receives it through the dialog's
 * setHandler.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.game.notice.Event;
import com.belleria.war2victory.game.protocol.message.BuildingPacket;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class IdSubmitClickListener implements View.OnClickListener {
    final IdInputDialog owner;

    IdSubmitClickListener(IdInputDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.nameField != null) {
            String text = this.owner.nameField.getText().toString().trim();
            String prefix;
            String rest;
            // Text of one or two characters skips the id-shape check and is sent; blank text is
            // dropped with no message.
            if (text.length() > 2) {
                prefix = text.substring(0, 2);
                rest = text.substring(3);
                // input shaped like "ID" plus digits is refused
                if (prefix.equals("ID") && IdInputDialog.isDigits(rest)) {
                    PanelManager.show(this.owner.context,
                            new TextDialog(this.owner.context,
                                           StringIds.id_input_rejected));
                    return;
                }
            } else if (text.length() <= 0) {
                return;
            }

            Event event = Event.createCoinEvent();
            this.owner.request = new BuildingPacket(event);
            this.owner.request.buildingName = text;
            this.owner.setHandler(HandlerRegistry.getInstance().getHandler(62));
        }

    }
}
