/*
 * Puts SpendPanel's bar into edit mode, the reverse of resetControls: the input, confirm and
 * cancel controls appear, the page controls are hidden, the input is emptied and editing is set.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

final class SpendPanelEditListener implements View.OnClickListener {
    final SpendPanel panel;

    SpendPanelEditListener(SpendPanel p) {
        this.panel = p;
    }

    @Override
    public final void onClick(View v) {
        panel.quantityInput.setVisibility(View.VISIBLE);
        panel.confirmButton.setVisibility(View.VISIBLE);
        panel.cancelButton.setVisibility(View.VISIBLE);
        panel.controlsLayout.setVisibility(View.GONE);
        panel.countButton.setVisibility(View.GONE);
        panel.maxLabel.setVisibility(View.GONE);
        panel.minusButton.setVisibility(View.GONE);
        panel.plusButton.setVisibility(View.GONE);
        panel.quantityInput.setText("");
        panel.editing = true;
    }
}
