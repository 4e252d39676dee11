/*
 * Static message helper. Constructing one stores the activity in a static field, which showMessage
 * uses to set the text and show dialog 5.
 */
package com.belleria.war2victory.game.ui.panel;

import com.belleria.war2victory.activity.GameActivity;

/**
 * 消息框
 * 
 */
public final class DialogHelper {

	/** 主游戏Activity */
	private static GameActivity activity;

	public DialogHelper(GameActivity activity) {
		DialogHelper.activity = activity;
	}

	/**
	 * 创建消息框
	 * 
	 * @param message
	 *            信息
	 */
	public final static void showMessage(String message) {
		// A DialogHelper must have been constructed first, or there is no activity to use.
		activity.setDialogMessage(message);
		activity.showDialog(5);
	}
}
