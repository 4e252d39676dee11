/*
 * Handles TownInfoDialog's footer button: it turns the wheel's selected index into an Event, wraps
 * it with the host page and town in a new ArmyMessage stored as pendingRequest, and passes handler
 * 32 to the dialog, which handles that request at once.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.game.notice.Event;
import com.belleria.war2victory.game.protocol.message.ArmyMessage;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;

final class TownInfoClickListener implements View.OnClickListener
{
    final TownInfoDialog dialog;
    
    TownInfoClickListener(final TownInfoDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        int n;
        switch (this.dialog.wheel.getCurrentItem()) {
            case 0: {
                n = 51;
                break;
            }
            case 1: {
                n = 52;
                break;
            }
            case 2: {
                n = 53;
                break;
            }
            // Indexes 0 to 2 map to 51 to 53 and any other to 51; the event also carries index
            // plus one, so index 2 gives 53 and 3.
            default: {
                n = 51;
                break;
            }
        }
        final Event event = new Event(22, this.dialog.wheel.getCurrentItem() + 1, this.dialog.town.id, n, 1);
        this.dialog.pendingRequest = new ArmyMessage();
        this.dialog.pendingRequest.event = event;
        this.dialog.pendingRequest.page = this.dialog.host;
        this.dialog.pendingRequest.unitInfo = this.dialog.town;
        this.dialog.setHandler(HandlerRegistry.getInstance().getHandler(32));
    }
}
