/*
 * A MessageDialog whose text is a formatted confirmation string and whose OK action selects entry
 * 0 on the current game screen, while Cancel keeps the empty inherited hook.
 */
package com.belleria.war2victory.game.ui.dialog;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.control.GameUiProvider;

public final class ConfirmDialog extends MessageDialog
{
	public ConfirmDialog(final Context context)
	{
		super(context);
		setMessage(String.format(context.getString(StringIds2.confirmFormat).toString(), context.getString(StringIds2.confirmArgument)));
	}

	/**
	 * 按钮回调
	 */
	@Override
	public final void onConfirm()
	{
		GameUiProvider.getInstance().getScreen().onSelect(0);
	}
}
