/*
 * Previous-page click for the item tab. It subtracts one from the captured position, floors the
 * result at 0, and passes it to MarketManager.sellQuantity; e.g. 2 gives 1, and 0 stays 0.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

final class PrevPageListener implements View.OnClickListener
{
    private final int position;
    final PagedTabView owner;

    PrevPageListener( PagedTabView pagedTabView, int num )
    {
        owner = pagedTabView;
        position = num;
    }

    @Override()
    public final void onClick( View view )
    {
        int position = this.position - 1 < 0 ? 0: this.position - 1;
        MarketManager.getInstance().sellQuantity(position);
    }
}
