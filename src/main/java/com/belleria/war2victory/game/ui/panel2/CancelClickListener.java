/*
 * Sends a MailClaimHandler request for the single entry picked in TabbedListPanel; it is wired to
 * the confirm button, which refreshButtons shows only in mode 1.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.net.handler.MailClaimHandler;

final class CancelClickListener implements View.OnClickListener
{
    final TabbedListPanel owner;
    
    CancelClickListener(final TabbedListPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        // Zero means no entry is picked, so the press is ignored.
        if (this.owner.selectedId != 0L) {
            new MailClaimHandler(this.owner.selectedId).execute();
        }
    }
}
