/*
 * Swaps RecruitTab's stepper for the text entry with its confirm and cancel buttons.
 * CancelInputListener or a successful 2001 reply swaps back.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

final class ShowInputListener implements View.OnClickListener {
    ShowInputListener(RecruitTab panel) {
        this.panel = panel;
    }

    final RecruitTab panel;

    @Override
    public final void onClick(View view) {
        this.panel.inputEditText.setVisibility(View.VISIBLE);
        this.panel.confirmBtn.setVisibility(View.VISIBLE);
        this.panel.cancelBtn.setVisibility(View.VISIBLE);
        this.panel.showInputBtn.setVisibility(View.GONE);
        this.panel.bottomTextView.setVisibility(View.GONE);
        this.panel.decreaseBtn.setVisibility(View.GONE);
        this.panel.increaseBtn.setVisibility(View.GONE);
        // Emptied every time so input starts blank whenever the entry opens.
        this.panel.inputEditText.setText("");
        this.panel.inputVisible = true;
    }
}
