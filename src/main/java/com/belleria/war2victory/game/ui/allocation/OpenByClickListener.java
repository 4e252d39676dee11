/*
 * On click, opens a CapacityTab with the TabContentPanel's context and its CampaignPanel parent.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

final class OpenByClickListener implements View.OnClickListener
{
    final TabContentPanel panel;
    
    OpenByClickListener(final TabContentPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void onClick(final View view) {
        new CapacityTab(this.panel.context, this.panel.parent).restore();
    }
}
