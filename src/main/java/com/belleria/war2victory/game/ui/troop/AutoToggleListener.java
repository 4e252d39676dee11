/*
 * Copies the toggle's checked state into the detail dialog's autoRecruit flag, which sendOrder
 * later reads to pick the order's level.
 */
package com.belleria.war2victory.game.ui.troop;

import android.widget.CompoundButton;

final class AutoToggleListener implements CompoundButton.OnCheckedChangeListener {
    final TroopDetailDialog dialog;

    AutoToggleListener(TroopDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.dialog.autoRecruit = isChecked;
    }
}
