/*
 * Switches the footer from stepper to typed entry. It shows the text field with its confirm and
 * cancel buttons, hides the count label and +/- buttons, empties the field and sets inputMode.
 * resetView reverses the visibility changes and the flag.
 */
package com.belleria.war2victory.game.event;

import android.view.View;

final class ManualInputListener implements View.OnClickListener {
    // 手动输入
    ManualInputListener(ConscriptPanel owner) {
        this.owner = owner;
    }

    final ConscriptPanel owner;

    @Override
    public final void onClick(View v) {
        owner.countInput.setVisibility(View.VISIBLE);
        owner.inputConfirmButton.setVisibility(View.VISIBLE);
        owner.cancelButton.setVisibility(View.VISIBLE);
        owner.manualInputButton.setVisibility(View.GONE);
        owner.countText.setVisibility(View.GONE);
        owner.decreaseButton.setVisibility(View.GONE);
        owner.increaseButton.setVisibility(View.GONE);
        owner.countInput.setText("");
        owner.inputMode = true;
    }
}
