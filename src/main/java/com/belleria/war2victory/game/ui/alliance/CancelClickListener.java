/*
 * Opens a confirmation dialog for one queued entry when its cancel button is tapped.
 * QueueListAdapter makes a fresh listener on every row bind, so the held SoldierInfo is that row's
 * current entry.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.message.battle.SoldierInfo;

final class CancelClickListener implements View.OnClickListener {

    public CancelClickListener(final QueueListAdapter adapterMain, final SoldierInfo item) {
        this.adapter = adapterMain;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        PanelManager.show(this.adapter.owner.context,
            new CancelDialog(this.adapter, this.item));
    }

    final QueueListAdapter adapter;
    private final SoldierInfo item;
}
