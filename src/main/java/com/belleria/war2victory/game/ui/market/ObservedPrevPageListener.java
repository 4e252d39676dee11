/*
 * Previous-page click for the observed tab. It subtracts one from the captured position, floors
 * the result at 0, and passes it to MarketManager.select; e.g. 1 gives 0, and 0 stays 0.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

final class ObservedPrevPageListener implements View.OnClickListener
{
    private final int position;
    final ObservedPagedTab owner;

    ObservedPrevPageListener( ObservedPagedTab pagedTab, int num )
    {
        owner = pagedTab;
        position = num;
    }

    @Override()
    public final void onClick( View view )
    {
    	int position = this.position - 1 < 0 ? 0: this.position - 1;
    	MarketManager.getInstance().select(position);
    }
}
