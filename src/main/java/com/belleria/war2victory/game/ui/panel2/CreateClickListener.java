/*
 * Opens a MailComposePage over the record list, built from the panel's context and its
 * getListener() result and shown through restore().
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

final class CreateClickListener implements View.OnClickListener
{
    final TabbedListPanel owner;
    
    CreateClickListener(final TabbedListPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        new MailComposePage(this.owner.context, this.owner.getListener()).restore();
    }
}
