/*
 * Forwards a panel button click to the owning MessageDialog's onCancel hook, which subclasses
 * override.
 */
package com.belleria.war2victory.game.ui.dialog;

import com.belleria.war2victory.game.ui.panel.ClickCallback;

final class CancelButtonListener implements ClickCallback
{
	final MessageDialog dialog;

	CancelButtonListener(final MessageDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick()
	{
		this.dialog.onCancel();
	}
}
