/*
 * A text dialog whose confirm action opens a legion building through a new LegionBuildingOpener.
 */
package com.belleria.war2victory.game.ui.task;

import android.content.Context;

import com.belleria.war2victory.game.legion.LegionBuildingOpener;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.net.message.TaggedMessage;

final class BuildingDialog extends TextDialog {
	final TaskPanel panel;
	private final TaggedMessage message;

	BuildingDialog(TaskPanel taskPanel, Context context, String s,
			TaggedMessage taggedmessage) {
		super(context, s);
		panel = taskPanel;
		message = taggedmessage;
	}

	@Override
	public final void onConfirm() {
		// The value of the tagged message passed at construction picks the building, and the
		// second argument is always 1.
		LegionBuildingOpener legionbuildingopener = new LegionBuildingOpener();
		legionbuildingopener
				.openBuilding(message.value, 1);
	}
}
