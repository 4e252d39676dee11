/*
 * Forwards a panel button click to the owning OptionsDialog's onSecondOption hook, which
 * subclasses override.
 */
package com.belleria.war2victory.game.ui.dialog;

import com.belleria.war2victory.game.ui.panel.ClickCallback;

final class SecondOptionListener implements ClickCallback
{
	final OptionsDialog dialog;

	SecondOptionListener(final OptionsDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick()
	{
		this.dialog.onSecondOption();
	}
}
