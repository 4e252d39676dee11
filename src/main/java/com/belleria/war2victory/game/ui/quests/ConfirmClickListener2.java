/*
 * Handles a click on the cooldown panel by building a confirmation dialog whose message formats
 * the panel's info amount into a string resource, with its own OK and cancel texts, and shows it
 * on the active game activity; ConfirmDialog then calls back into the same panel.
 */
package com.belleria.war2victory.game.ui.quests;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class ConfirmClickListener2 implements View.OnClickListener {

	final CooldownPanel panel;

	ConfirmClickListener2(CooldownPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(final View view) {

		MessageDialog dialog = new ConfirmDialog(this,
				this.panel.getContext());
		dialog.setMessage(String.format(this.panel.getContext()
				.getString(StringIds2.pk), this.panel.info.amount));
		dialog.setOkText(StringIds2.hM);
		dialog.setCancelText(StringIds2.hN);
		PanelManager.show(GameActivity.activeInstance, dialog);
	}
}
