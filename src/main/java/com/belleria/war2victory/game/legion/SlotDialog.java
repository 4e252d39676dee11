/*
 * Text dialog that SlotBuilding shows for a locked slot; it holds that building and confirms
 * through the base dialog.
 */
package com.belleria.war2victory.game.legion;

import android.content.Context;

import com.belleria.war2victory.game.ui.dialog.TextDialog;

final class SlotDialog extends TextDialog {
	final SlotBuilding owner;

	SlotDialog(SlotBuilding owner2, Context context, String name) {
		super(context, name);
		owner = owner2;
	}

	@Override
	public final void onConfirm() {
		super.onConfirm();
	}
}
