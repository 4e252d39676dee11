/*
 * Next-page click for the observed tab. It adds one to the captured position, caps the result at
 * limit, and passes it to MarketManager.select; both values are fixed when the bar is made, so
 * e.g. 2 of 5 selects 3 on every click.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

final class ObservedNextPageListener implements View.OnClickListener
{
    private final int limit;
    private final int position;
    final ObservedPagedTab owner;

    ObservedNextPageListener( ObservedPagedTab pagedTab, int num, int count )
    {
        owner = pagedTab;
        position = num;
        limit = count;
    }

    @Override()
    public final void onClick( View view )
    {
    	int position = this.position + 1 > limit ? limit: this.position + 1;
    	MarketManager.getInstance().select(position);
    }
}
