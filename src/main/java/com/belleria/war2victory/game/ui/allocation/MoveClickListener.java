/*
 * On click, opens a CampaignTabs page built from the owning DetailTab's context and listener.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

final class MoveClickListener implements View.OnClickListener
{
    final DetailTab tab;
    
    MoveClickListener(final DetailTab tab) {
        this.tab = tab;
    }
    
    @Override
    public final void onClick(final View view) {
        new CampaignTabs(this.tab.context, this.tab.getListener()).restore();
    }
}
