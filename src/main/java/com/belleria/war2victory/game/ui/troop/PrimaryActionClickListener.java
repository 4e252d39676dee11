/*
 * Handles a row's primary button. A click does not act directly: it opens a confirmation dialog
 * over the adapter's context and passes along the row's one-element id array.
 */
package com.belleria.war2victory.game.ui.troop;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class PrimaryActionClickListener implements View.OnClickListener {
	/**
	 * A one-element array holding the row's state value, shared with the row's other button
	 * listeners.
	 */
	private final long[] ids;
	final TroopActionAdapter adapter;
	
	PrimaryActionClickListener(TroopActionAdapter adapter, long[] ids) {
		this.adapter = adapter;
		this.ids = ids;
	}

	@Override
	public final void onClick(View view) {
		int textRes = StringIds2.confirmActionText;
		PrimaryActionConfirmDialog dialog = new PrimaryActionConfirmDialog(this, adapter.context, textRes, ids);
		PanelManager.show(adapter.context, dialog);
	}
}
