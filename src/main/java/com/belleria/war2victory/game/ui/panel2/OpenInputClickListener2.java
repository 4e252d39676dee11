/*
 * Header button of ListPanel2: builds an InputDialogPanel from the panel's context and listener
 * and shows it through restore().
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

final class OpenInputClickListener2 implements View.OnClickListener
{
    final ListPanel2 owner;
    
    OpenInputClickListener2(final ListPanel2 owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        new InputDialogPanel(this.owner.context, this.owner.getListener()).restore();
    }
}
