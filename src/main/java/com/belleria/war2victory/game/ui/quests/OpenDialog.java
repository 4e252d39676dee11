/*
 * Text dialog that, when confirmed, opens a new CooldownPanel on the active game activity without
 * animation and then runs the base confirm handling.
 */
package com.belleria.war2victory.game.ui.quests;

import android.content.Context;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;

final class OpenDialog extends TextDialog {
	
  final CooldownPanel owner;

	OpenDialog(CooldownPanel owner, Context context, String text) {
		super(context, text);
		this.owner = owner;
	}

	@Override
	public final void onConfirm() {
		CooldownPanel cooldownPanel = new CooldownPanel(
				GameActivity.activeInstance);
		cooldownPanel.show(false);
		super.onConfirm();
	}
}
