/*
 * Click handler for the exchange confirmation prompt. It holds the chosen record and, on click,
 * passes that record to the owning ExchangeDialog's exchangeItem.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.net.packet.world.RecordEntry;

final class ConfirmClickListener implements View.OnClickListener {
    final ExchangeClickListener clickListener;
	private final RecordEntry item;
	
	ConfirmClickListener(final ExchangeClickListener clickListener, final RecordEntry item) {
		this.clickListener = clickListener;
		this.item = item;
	}

	@Override
	public final void onClick(final View view) {
		this.clickListener.dialog.exchangeItem(this.item);
	}
}
