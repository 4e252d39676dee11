/*
 * Switches a RosterPanel's pager into typing mode. The quantity input and the confirm and cancel
 * buttons appear, while the controls layout and the count, max, minus and plus views are hidden.
 * The input is cleared and editing is set to true.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

final class ResetPanelClickListener implements View.OnClickListener {
    final RosterPanel owner;

    ResetPanelClickListener(RosterPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onClick(View v) {
        this.owner.quantityInput.setVisibility(View.VISIBLE);
        this.owner.confirmButton.setVisibility(View.VISIBLE);
        this.owner.cancelButton.setVisibility(View.VISIBLE);
        this.owner.controlsLayout.setVisibility(View.GONE);
        this.owner.countButton.setVisibility(View.GONE);
        this.owner.maxLabel.setVisibility(View.GONE);
        this.owner.minusButton.setVisibility(View.GONE);
        this.owner.plusButton.setVisibility(View.GONE);
        this.owner.quantityInput.setText("");
        this.owner.editing = true;
    }
}
