/*
 * Confirmation dialog opened by ConfirmClickListener2; on confirm it sends the cooldown request
 * through the listener's panel, then lets the base dialog finish its own confirm handling.
 */
package com.belleria.war2victory.game.ui.quests;

import android.content.Context;

import com.belleria.war2victory.game.ui.dialog.MessageDialog;

final class ConfirmDialog extends MessageDialog {
	
    final ConfirmClickListener2 parent;

	ConfirmDialog(ConfirmClickListener2 parent,Context context) {
		super(context);
		this.parent = parent;
	}

	@Override
	public final void onConfirm() {
		parent.panel.sendCooldownRequest();
		super.onConfirm();
	}
}
