/*
 * Action-button click for the item tab that calls MarketManager.buyOne with the tab's listener,
 * the same object given to its ItemAdapter.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

final class ReloadListener implements View.OnClickListener
{
    final PagedTabView owner;

    ReloadListener( PagedTabView pagedTabView )
    {
        super();
        owner = pagedTabView;
    }

    @Override()
    public final void onClick( View view )
    {
        MarketManager.getInstance().buyOne(owner.getListener());
        
    }
}
