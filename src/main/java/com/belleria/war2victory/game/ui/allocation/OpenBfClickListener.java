package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

final class OpenBfClickListener implements View.OnClickListener
{
    final DetailTab tab;
    
    OpenBfClickListener(final DetailTab tab) {
        this.tab = tab;
    }
    
    /**
     * Opens a new CampaignTabs with the tab's current request on every click.
     */
    @Override
    public final void onClick(final View view) {
        new CampaignTabs(this.tab.context, this.tab.getRequest()).restore();
    }
}
