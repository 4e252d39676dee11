/*
 * Row action handler that passes its entry and the page owning the adapter to
 * MarketManager.handleItemAction. The entry is fixed when getView binds the row.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

import com.belleria.war2victory.io.net.game.RewardData;

final class ItemClickListener implements View.OnClickListener
{
    private final RewardData bean;
    final ItemAdapter owner;

    ItemClickListener( ItemAdapter adapter, RewardData data )
    {
        super();
        owner = adapter;
        bean = data;
    }

    @Override()
    public final void onClick( View view )
    {
    	MarketManager.getInstance().handleItemAction( bean, owner.owner );
    }
}
