/*
 * Opens a ReinforceDialog for the wheel's current choice.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenDialogListener implements View.OnClickListener {
    final SelectionWheelTab owner;

    OpenDialogListener(final SelectionWheelTab slot) {
        owner = slot;
    }

    /**
     * Wheel position 0 is the no-record entry, so subtracting one gives -1 for it and the record
     * index otherwise. For example, position 3 gives record 2.
     */
    @Override
    public final void onClick(final View v) {
        // open reinforce confirm dialog.
        PanelManager.show(owner.context,
                new ReinforceDialog(owner.context,
                        (owner.wheel.getCurrentItem() - 1)));
    }
}
