/*
 * Next-page click for the item tab. It adds one to the position captured when the bar was made,
 * caps the result at limit, and passes it to sellQuantity; e.g. 3 of 3 stays 3.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

final class NextPageListener implements View.OnClickListener
{
    private final int position;
    private final int limit;
    final PagedTabView owner;

    NextPageListener( PagedTabView pagedTabView, int num, int count )
    {
        owner = pagedTabView;
        position = num;
        limit = count;
    }

    @Override()
    public final void onClick( View view )
    {
        int position = this.position + 1 > limit ? limit: this.position + 1;
        MarketManager.getInstance().sellQuantity(position);
    }
}
