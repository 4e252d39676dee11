/*
 * A MessageDialog whose confirm runs the supplied listener with the ok view before the base
 * confirm handling. The cancel listener is always null as built here, so cancel only runs the base
 * handling.
 */
package com.belleria.war2victory.util;

import android.content.Context;
import android.view.View;

import com.belleria.war2victory.game.ui.dialog.MessageDialog;

final class DualButtonDialog extends MessageDialog 
{
	private final View.OnClickListener primaryListener;
	private final View.OnClickListener secondaryListener;
	
	@Override
	public final void onConfirm() {
		if (primaryListener != null) 
		{
			primaryListener.onClick(getOkView());
		}
		// The base handling runs whether or not a listener was set.
		super.onConfirm();
	}
	
	@Override
	public final void onCancel() {
		if (secondaryListener != null) 
		{
			secondaryListener.onClick(getCancelView());
		}
		super.onCancel();	
	}
	
	DualButtonDialog(final Context context, final String content, final View.OnClickListener primName) {
		super(context, content);
		primaryListener = primName;
		secondaryListener = null;
	}
}
