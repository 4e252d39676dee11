/*
 * Switches the picker from stepper mode to typed entry: it shows the text field with confirm and
 * cancel, hides the value, max and arrow buttons, clears old text, marks editing and tells the
 * listener true.
 */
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
		this.picker.input.setVisibility(View.VISIBLE);
		this.picker.confirmButton.setVisibility(View.VISIBLE);
		this.picker.cancelButton.setVisibility(View.VISIBLE);
		this.picker.valueButton.setVisibility(View.GONE);
		this.picker.maxLabel.setVisibility(View.GONE);
		this.picker.decrementButton.setVisibility(View.GONE);
		this.picker.incrementButton.setVisibility(View.GONE);
		this.picker.input.setText("");
		this.picker.editing = true;
		this.picker.notifyListener(true);
	}
}
