/*
 * Handles a row's secondary button. A click opens a confirmation dialog over the adapter's context
 * instead of acting directly, and passes along the row's one-element id array.
 */
package com.belleria.war2victory.game.ui.troop;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class SecondaryActionClickListener implements View.OnClickListener {
	final TroopActionAdapter adapter;
	/**
	 * A one-element array holding the row's state value, shared with the row's other button
	 * listeners.
	 */
	private final long[] ids;
	
	SecondaryActionClickListener(TroopActionAdapter adapter, long[] ids) {
		this.adapter = adapter;
		this.ids = ids;
	}

	@Override
	public final void onClick(View view) {
		int textRes = StringIds2.confirmActionText;
		SecondaryActionConfirmDialog dialog = new SecondaryActionConfirmDialog(this, adapter.context, textRes, ids);
		PanelManager.show(adapter.context, dialog);
	}
}
