package com.belleria.war2victory.util;

import android.content.Context;
import android.view.View;

import com.belleria.war2victory.game.ui.dialog.TextDialog;

//确定按钮
final class ConfirmDialog extends TextDialog 
{
	private final View.OnClickListener clickListener;
	
	/**
	 * The listener, when set, runs with getOkView() before the base confirm handling. This
	 * constructor leaves it null.
	 */
	@Override
	public final void onConfirm() {
		if (this.clickListener != null) 
		{
			this.clickListener.onClick(this.getOkView());
		}
		super.onConfirm();
	}
	
	ConfirmDialog(final Context context, final String content) {
		super(context, content);
		this.clickListener = null;
	}
}
