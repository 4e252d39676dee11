/*
 * Confirmation dialog for a SlotBuilding reply; confirming first sends that building's 983 detail
 * request and then runs the base confirm handling.
 */
package com.belleria.war2victory.game.legion;

import android.content.Context;

import com.belleria.war2victory.game.ui.dialog.MessageDialog;

final class SlotConfirmDialog extends MessageDialog {
	final SlotBuilding owner;

	SlotConfirmDialog(SlotBuilding owner2, Context context, String name) {
		super(context, name);
		owner = owner2;
	}

	@Override
	public final void onConfirm() {
		owner.requestDetails();
		super.onConfirm();
	}
}
