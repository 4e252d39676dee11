/*
 * Forwards a panel button click to the owning MessageDialog's onConfirm hook, which subclasses
 * such as ConfirmDialog override.
 */
package com.belleria.war2victory.game.ui.dialog;

import com.belleria.war2victory.game.ui.panel.ClickCallback;

final class ConfirmButtonListener implements ClickCallback
{
	final MessageDialog dialog;

	ConfirmButtonListener(final MessageDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick()
	{
		this.dialog.onConfirm();
	}
}
