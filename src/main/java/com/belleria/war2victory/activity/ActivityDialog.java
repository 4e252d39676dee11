/*
 * MessageDialog tied to a GameActivity. Confirm runs the base handling and then calls
 * openWifiSettings on the activity. Cancel runs the base handling and then exits the game. Setting
 * a message also sets the cancel label to StringIds2.qO.
 */
package com.belleria.war2victory.activity;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

/**
 * 提示对话框
 */
final class ActivityDialog extends MessageDialog {
  
	/**
	 * 类实例
	 */
	final GameActivity activity;
	
	ActivityDialog(final GameActivity actvity, final Context context, final int theme) {
		super(context, theme);
		this.activity = actvity;
	}
	
	@Override
	public final void onConfirm() {
		super.onConfirm();
		activity.openWifiSettings();
	}
	
	@Override
	public final void setMessage(final int msgId) {
		super.setMessage(msgId);
		setCancelText(StringIds2.qO);
	}
	
	@Override
	public final void onCancel() {
		super.onCancel();
		activity.exitGame();
	}
}
