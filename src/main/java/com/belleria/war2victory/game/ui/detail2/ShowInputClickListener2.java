/*
 * Switches the control bar from the counter row to typed-entry mode when the count button is
 * clicked. CancelInputClickListener or a successful 2001 reply switch it back.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

final class ShowInputClickListener2 implements View.OnClickListener {
	final ReinforceTab owner;

	ShowInputClickListener2(ReinforceTab o) {
		this.owner = o;
	}

	@Override
	public final void onClick(final View v) {
		this.owner.countInput.setVisibility(View.VISIBLE);
		this.owner.confirmButton.setVisibility(View.VISIBLE);
		this.owner.cancelButton.setVisibility(View.VISIBLE);
		this.owner.countButton.setVisibility(View.GONE);
		this.owner.maxLabel.setVisibility(View.GONE);
		this.owner.minusButton.setVisibility(View.GONE);
		this.owner.plusButton.setVisibility(View.GONE);
		// Each entry starts from an empty field.
		this.owner.countInput.setText("");
		this.owner.inputOpen = true;
	}
}
