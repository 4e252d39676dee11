/*
 * Handles keys for CountdownDialog: keyCode 4 is Android's KEYCODE_BACK, and on that key the
 * active GameActivity exits the game. It returns false for every key, so the dialog's default key
 * handling still runs afterwards.
 */
package com.belleria.war2victory.game.ui.account;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.belleria.war2victory.activity.GameActivity;

final class CountdownKeyListener implements DialogInterface.OnKeyListener {
    final CountdownDialog countdownDialog;
    
    CountdownKeyListener(final CountdownDialog dialog) {
    	countdownDialog = dialog;
    }
    
	@Override
	public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
		if (keyCode == 4) {
            GameActivity.activeInstance.exitGame();
        }
		return false;
	}
}
