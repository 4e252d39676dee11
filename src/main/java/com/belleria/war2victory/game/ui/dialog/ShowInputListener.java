package com.belleria.war2victory.game.ui.dialog;

import android.view.View;

final class ShowInputListener implements View.OnClickListener
{
	final QuantityPicker picker;

	ShowInputListener(final QuantityPicker picker)
	{
		this.picker = picker;
	}

	@Override
	public final void onClick(final View view)
	{
		// Switches to input mode with an empty field, sets editing and tells the toggle listener
		// that input has opened.
		this.picker.input.setVisibility(0);
		this.picker.confirmButton.setVisibility(0);
		this.picker.cancelButton.setVisibility(0);
		this.picker.valueButton.setVisibility(8);
		this.picker.maxLabel.setVisibility(8);
		this.picker.decrementButton.setVisibility(8);
		this.picker.incrementButton.setVisibility(8);
		this.picker.input.setText("");
		this.picker.editing = true;
		this.picker.notifyListener(true);
	}
}
