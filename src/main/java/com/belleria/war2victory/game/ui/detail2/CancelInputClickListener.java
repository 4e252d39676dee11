package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

final class CancelInputClickListener implements View.OnClickListener {
	final ReinforceTab owner;

	CancelInputClickListener(ReinforceTab o) {
		this.owner = o;
	}

	/**
	 * Restores the counter row without sending, the same state a successful 2001 reply leaves.
	 */
	@Override
	public final void onClick(final View v) {
		this.owner.countButton.setVisibility(0);
		this.owner.maxLabel.setVisibility(0);
		this.owner.minusButton.setVisibility(0);
		this.owner.plusButton.setVisibility(0);
		this.owner.countInput.setVisibility(8);
		this.owner.confirmButton.setVisibility(8);
		this.owner.cancelButton.setVisibility(8);
		this.owner.inputOpen = false;
	}
}
