/*
 * Leaves the picker's typed-entry mode without applying anything: it restores the stepper
 * controls, then reports false to the listener.
 */
package com.belleria.war2victory.game.ui.dialog;

import android.view.View;

final class CancelInputListener implements View.OnClickListener
{
	final QuantityPicker picker;

	CancelInputListener(final QuantityPicker picker)
	{
		this.picker = picker;
	}

	@Override
	public final void onClick(final View view)
	{
		this.picker.resetControls();
		this.picker.notifyListener(false);
	}
}
