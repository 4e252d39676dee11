/*
 * Confirmation dialog for skipping account binding. Confirming logs an analytics event and then
 * runs the base TextDialog confirm handling.
 */
package com.belleria.war2victory.activity;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.game.ui.dialog.TextDialog;

final class BindingSkipDialog extends TextDialog {
	
	final BindingSkipListener parent;

	BindingSkipDialog(BindingSkipListener listener, Context context, int resId) {
		super(context, resId);
		this.parent = listener;
	}
	
	@Override
	public final void onConfirm() {
		FlurryAgent.logEvent("BindingAccount_skipButton_Ok");
		super.onConfirm();
	}
	
}
