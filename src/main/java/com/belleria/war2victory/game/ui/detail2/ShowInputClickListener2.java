package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

final class ShowInputClickListener2 implements View.OnClickListener {
	final ReinforceTab owner;

	ShowInputClickListener2(ReinforceTab o) {
		this.owner = o;
	}

	/**
	 * Swaps the counter row for an empty number field with confirm and cancel, and marks the input
	 * as open.
	 */
	@Override
	public final void onClick(final View v) {
		this.owner.countInput.setVisibility(0);
		this.owner.confirmButton.setVisibility(0);
		this.owner.cancelButton.setVisibility(0);
		this.owner.countButton.setVisibility(8);
		this.owner.maxLabel.setVisibility(8);
		this.owner.minusButton.setVisibility(8);
		this.owner.plusButton.setVisibility(8);
		this.owner.countInput.setText("");
		this.owner.inputOpen = true;
	}
}
