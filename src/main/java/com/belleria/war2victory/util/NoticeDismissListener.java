/*
 * Exits the game through GameActivity.activeInstance on dismissal; ShowNoticeTask uses it so
 * closing the resource-error notice ends the game.
 */
package com.belleria.war2victory.util;

import android.content.DialogInterface;

import com.belleria.war2victory.activity.GameActivity;

final class NoticeDismissListener implements DialogInterface.OnDismissListener {
	NoticeDismissListener() {
		super();
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		GameActivity.activeInstance.exitGame();
	}
}
