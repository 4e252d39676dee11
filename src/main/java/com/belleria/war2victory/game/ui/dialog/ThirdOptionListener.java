/*
 * Forwards a panel button click to the owning OptionsDialog's onThirdOption hook, which subclasses
 * override.
 */
package com.belleria.war2victory.game.ui.dialog;

import com.belleria.war2victory.game.ui.panel.ClickCallback;

final class ThirdOptionListener implements ClickCallback
{
	final OptionsDialog dialog;

	ThirdOptionListener(final OptionsDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick()
	{
		this.dialog.onThirdOption();
	}
}
