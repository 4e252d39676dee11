/*
 * On click, opens a RenameDialog with the TabContentPanel's context and its CampaignPanel parent.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

final class OpenGClickListener implements View.OnClickListener
{
    final TabContentPanel panel;
    
    OpenGClickListener(final TabContentPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void onClick(final View view) {
        new RenameDialog(this.panel.context, this.panel.parent).restore();
    }
}
