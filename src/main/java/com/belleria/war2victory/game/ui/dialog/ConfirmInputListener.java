/*
 * Applies a typed quantity from the picker's text field when it lies in 1..getMax(), and clears
 * the field whether or not the value was accepted.
 */
package com.belleria.war2victory.game.ui.dialog;

import android.view.View;

import com.belleria.war2victory.util.GameUtils;

final class ConfirmInputListener implements View.OnClickListener
{
	final QuantityPicker picker;
	private final QuantityCallback callback;

	ConfirmInputListener(final QuantityPicker picker, final QuantityCallback callback)
	{
		this.picker = picker;
		this.callback = callback;
	}

	@Override
	public final void onClick(final View view)
	{
		final int safe = GameUtils.parseIntSafe(this.picker.input.getText().toString());
		// Only values from 1 to max are applied; for example, with max 20, 5 is set while 0 or 25
		// is ignored and the value stays as it was.
		if (safe > 0 && safe <= this.callback.getMax())
		{
			// The confirm button stays disabled until resetControls re-enables it, which both
			// refresh and cancel reach.
			this.picker.confirmButton.setEnabled(false);
			this.callback.setValue(safe);
			this.picker.notifyListener(false);
		}
		this.picker.input.setText("");
	}
}
