/*
 * Builds the game's in-panel dialogs on GameActivity.activeInstance and passes them to
 * PanelManager.show. The resource-id variants first resolve the text with getText(...).toString(),
 * which drops any styling spans, then share the private builders with the string variants. The
 * create methods return the dialog unshown, so callers can show it themselves.
 */
package com.belleria.war2victory.util;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;

public final class DialogUtils 
{
	private static void showMessageDialog(final String message) 
	{
		PanelManager.show(GameActivity.activeInstance, buildMessageDialog(message));
	}
	
	public static final void showClickableDialog(final String message, final View.OnClickListener listener) 
	{
		PanelManager.show(GameActivity.activeInstance, buildClickableDialog(message, listener));
	}
	
	private static final TextDialog buildMessageDialog(final String message) 
	{
		// Built with no listener, so confirming only runs the base confirm handling.
		return new ConfirmDialog(GameActivity.activeInstance, message);
	}
	
	private static final MessageDialog buildClickableDialog(final String message, final View.OnClickListener listener) 
	{
		// The listener serves only the confirm button; cancel gets no listener.
		return new DualButtonDialog(GameActivity.activeInstance, message, listener);
	}
	
	public static final TextDialog createMessageDialog(final String message) 
	{
		return buildMessageDialog(message);
	}
	
	public static final MessageDialog createClickableDialog(final String message, final View.OnClickListener listener) 
	{
		return buildClickableDialog(message, listener);
	}
	
	//确定——取消——忽略
	public static final void showTwoButtonRes(final int resId, final View.OnClickListener okCallback, final View.OnClickListener cancelCallback) 
	{
		final GameActivity ctx = GameActivity.activeInstance;
		final String message = GameActivity.activeInstance.getText(resId).toString();
		// okCallback goes to the first option and cancelCallback to the second; the third option
		// gets no listener.
		TripleButtonDialog dialog = new TripleButtonDialog(ctx, message, okCallback, cancelCallback);
		PanelManager.show(ctx, dialog);
	} 
	
	//显示对话框【确定——取消】
	public static final void showClickableRes(final int resId, final View.OnClickListener clickCallback) 
	{
		DialogUtils.showClickableDialog(GameActivity.activeInstance.getText(resId).toString(), clickCallback);
	}

	//显示只读对话框【确定】
	public static final void showMessageRes(final int resId) 
	{
		DialogUtils.showMessageDialog(GameActivity.activeInstance.getText(resId).toString());
	}

	//显示拼接的只读对话框【确定】
	public static final void showMessage(final String message) 
	{
		DialogUtils.showMessageDialog(message);
	}

	//显示拼接的对话框【确定——取消】
	public static final void showClickable(final String message, final View.OnClickListener clickCallback) 
	{
		DialogUtils.showClickableDialog(message, clickCallback);
	}
}
