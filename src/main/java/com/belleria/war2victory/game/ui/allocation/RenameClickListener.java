/*
 * Sends a rename request when the trimmed field is non-blank: a BuildingPacket built from a token
 * event, not the coin event the id dialog uses, carries the text as buildingName, is stored in the
 * dialog's request, and the handler registered under 62 receives it through the dialog's
 * setHandler.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.game.notice.Event;
import com.belleria.war2victory.game.protocol.message.BuildingPacket;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;

final class RenameClickListener implements View.OnClickListener {
    final RenameDialog owner;

    RenameClickListener(RenameDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        String text = this.owner.nameField.getText().toString().trim();
        if (text.length() > 0) {
            Event event = Event.createTokenEvent();
            this.owner.request = new BuildingPacket(event);
            this.owner.request.buildingName = text;
            this.owner.setHandler(HandlerRegistry.getInstance().getHandler(62));
        }

    }
}
