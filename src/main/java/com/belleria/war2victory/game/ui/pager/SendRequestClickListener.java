/*
 * On click, builds a Status whose value is 1 and calls execute on a new TransferHandler with it.
 * Neither the clicked view nor the owning RosterPanel is used.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.game.trade.handler.TransferHandler;
import com.belleria.war2victory.game.trade.model2.Status;

final class SendRequestClickListener implements View.OnClickListener {
    final RosterPanel owner;

    SendRequestClickListener(RosterPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onClick(View v) {
        Status status = new Status();
        status.value = 1;
        new TransferHandler(status).execute();
    }
}
