/*
 * Returns the control bar from typed-entry mode to the counter row when the cancel button is
 * clicked, and marks that no entry is open.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

final class CancelInputClickListener implements View.OnClickListener {
	final ReinforceTab owner;

	CancelInputClickListener(ReinforceTab o) {
		this.owner = o;
	}

	@Override
	public final void onClick(final View v) {
		this.owner.countButton.setVisibility(View.VISIBLE);
		this.owner.maxLabel.setVisibility(View.VISIBLE);
		this.owner.minusButton.setVisibility(View.VISIBLE);
		this.owner.plusButton.setVisibility(View.VISIBLE);
		this.owner.countInput.setVisibility(View.GONE);
		this.owner.confirmButton.setVisibility(View.GONE);
		this.owner.cancelButton.setVisibility(View.GONE);
		// The typed text is not cleared here; ShowInputClickListener2 empties it when entry mode
		// is opened again.
		this.owner.inputOpen = false;
	}
}
