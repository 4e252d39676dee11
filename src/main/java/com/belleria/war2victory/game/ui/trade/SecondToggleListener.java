/*
 * Keeps at most one of a TradeModeDialog's two toggles on. Checking the second one unchecks the
 * first; unchecking the second leaves the first unchanged.
 */
package com.belleria.war2victory.game.ui.trade;

import android.widget.CompoundButton;

final class SecondToggleListener
	implements CompoundButton.OnCheckedChangeListener
{
	final TradeModeDialog owner;

	SecondToggleListener(TradeModeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked) {
			this.owner.firstToggle.setChecked(!isChecked);
		}
	}
}
