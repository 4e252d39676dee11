/*
 * Keeps at most one of a TradeModeDialog's two toggles on. Checking the first one unchecks the
 * second; unchecking the first leaves the second unchanged.
 */
package com.belleria.war2victory.game.ui.trade;

import android.widget.CompoundButton;

final class FirstToggleListener
	implements CompoundButton.OnCheckedChangeListener
{
	final TradeModeDialog owner;

	FirstToggleListener(TradeModeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked) {
			this.owner.secondToggle.setChecked(!isChecked);
		}
	}
}
