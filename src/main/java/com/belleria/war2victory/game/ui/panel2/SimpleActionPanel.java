/*
 * A message dialog showing simpleActionMessage; confirming runs a new QuestFinishHandler, and
 * nothing else happens here.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.net.handler.QuestFinishHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public final class SimpleActionPanel extends MessageDialog {

	/**
	 * New panel.<br>
	 * 新面板.<br>
	 */
	public SimpleActionPanel(Context context) {
		super(context);
		setMessage(StringIds2.simpleActionMessage);
	}

	@Override
	public final void onConfirm() {
		new QuestFinishHandler().execute();
	}
}
