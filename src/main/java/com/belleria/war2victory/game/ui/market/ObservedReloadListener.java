/*
 * Action-button click for the observed tab that calls MarketManager.buyOne with the tab's
 * listener, the same object given to its EntryAdapter.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

final class ObservedReloadListener implements View.OnClickListener
{
    final ObservedPagedTab owner;

    ObservedReloadListener( ObservedPagedTab pagedTab )
    {
        super();
        owner = pagedTab;
    }

    @Override()
    public final void onClick( View view )
    {
        MarketManager.getInstance().buyOne(owner.getListener());
    }
}
