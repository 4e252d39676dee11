/*
 * Undoes ShowInputListener by bringing back the stepper buttons and the count label and hiding the
 * text entry with its confirm and cancel buttons.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

final class CancelInputListener implements View.OnClickListener {
    CancelInputListener(RecruitTab panel) {
        this.panel = panel;
    }

    final RecruitTab panel;

    @Override
    public final void onClick(View view) {
        this.panel.showInputBtn.setVisibility(View.VISIBLE);
        this.panel.bottomTextView.setVisibility(View.VISIBLE);
        this.panel.decreaseBtn.setVisibility(View.VISIBLE);
        this.panel.increaseBtn.setVisibility(View.VISIBLE);
        // Text typed so far is kept here, and ShowInputListener empties it when the entry reopens.
        this.panel.inputEditText.setVisibility(View.GONE);
        this.panel.confirmBtn.setVisibility(View.GONE);
        this.panel.cancelBtn.setVisibility(View.GONE);
        this.panel.inputVisible = false;
    }
}
