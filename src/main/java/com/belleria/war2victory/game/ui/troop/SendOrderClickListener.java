/*
 * Forwards a button click to the dialog's sendOrder, so the dialog keeps all of the order logic.
 */
package com.belleria.war2victory.game.ui.troop;

import android.view.View;

final class SendOrderClickListener implements View.OnClickListener {
	final TroopDetailDialog dialog;
	
	SendOrderClickListener(TroopDetailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.sendOrder();
	}
}
