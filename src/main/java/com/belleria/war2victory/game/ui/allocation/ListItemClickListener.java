/*
 * On click, starts a CancelTradeTask for the id of the SlotEntry that HeroListAdapter.getView
 * bound to this row's button.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.game.trade.cancel.CancelTradeTask;
import com.belleria.war2victory.c.b.listpacket.SlotEntry;

final class ListItemClickListener implements View.OnClickListener
{
    private final SlotEntry item;
    final HeroListAdapter adapter;
    
    ListItemClickListener(final HeroListAdapter adapter, final SlotEntry item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        new CancelTradeTask(this.item.id).execute();
    }
}
