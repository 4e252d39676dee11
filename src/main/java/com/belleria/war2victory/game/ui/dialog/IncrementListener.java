/*
 * Raises the callback's value by one when the result stays within 1..getMax(); at 10 of max 10 the
 * candidate 11 fails and nothing changes.
 */
package com.belleria.war2victory.game.ui.dialog;

import android.view.View;

final class IncrementListener implements View.OnClickListener
{
	final QuantityPicker picker;
	private final QuantityCallback callback;

	IncrementListener(final QuantityPicker picker, final QuantityCallback callback)
	{
		this.picker = picker;
		this.callback = callback;
	}

	@Override
	public final void onClick(final View view)
	{
		final int n = this.callback.getValue() + 1;
		if (n > 0 && n <= this.callback.getMax())
		{
			// Disabled here; refresh later decides from the new value whether it is enabled again.
			this.picker.incrementButton.setEnabled(false);
			this.callback.setValue(n);
		}
	}
}
