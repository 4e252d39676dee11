/*
 * Exits the game through GameActivity.activeInstance whenever the dialog it is attached to is
 * dismissed, however that happens.
 */
package com.belleria.war2victory.util;

import android.content.DialogInterface;

import com.belleria.war2victory.activity.GameActivity;

final class GameDismissListener implements DialogInterface.OnDismissListener {

	GameDismissListener() {
		super();
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		GameActivity.activeInstance.exitGame();
	}
}
