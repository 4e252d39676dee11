/*
 * On click, delegates to TabContentPanel.openNewPage, which opens an IdInputDialog for the panel's
 * parent.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

final class OpenDetailClickListener implements View.OnClickListener
{
    final TabContentPanel panel;
    
    OpenDetailClickListener(final TabContentPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void onClick(final View view) {
        this.panel.openNewPage();
    }
}
