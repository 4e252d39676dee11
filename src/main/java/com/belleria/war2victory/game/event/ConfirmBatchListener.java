/*
 * Opens a confirmation dialog for the batch action, but only when the adapter exists and at least
 * one row is ticked.
 */
package com.belleria.war2victory.game.event;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class ConfirmBatchListener implements View.OnClickListener {
    ConfirmBatchListener(ConscriptPanel owner) {
        this.owner = owner;
    }

    final ConscriptPanel owner;

    @Override
    public final void onClick(View v) {
        if (owner.adapter != null) {
            if (owner.adapter.hasChecked()) {
                // The dialog gets this listener so its confirm step can reach the panel through
                // owner.
                PanelManager.show(owner.getContext(),
                        new ConfirmDialog(this,
                                owner.getContext(),
                                StringIds2.batchConfirmMessage));
            }
        }
    }
}
