/*
 * Handles CountdownDialog's dismissal: removes the dialog from GameTimer's observers so update
 * stops being called, including when update itself dismisses the dialog at zero.
 */
package com.belleria.war2victory.game.ui.account;

import android.content.DialogInterface;

import com.belleria.war2victory.game.timer2.GameTimer;

final class CountdownDismissListener implements DialogInterface.OnDismissListener {
    final CountdownDialog countdownDialog;
    
    CountdownDismissListener(final CountdownDialog dialog) {
    	countdownDialog = dialog;
    }
    
	@Override
	public final void onDismiss(final DialogInterface dialog) {
		GameTimer.getInstance().deleteObserver(countdownDialog);
	}
}
