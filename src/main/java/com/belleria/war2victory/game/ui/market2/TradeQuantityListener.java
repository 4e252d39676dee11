/*
 * Copies the slider's value into TradePanel.quantity, narrowed to int, and updates the count label
 * and the total, price times quantity.
 */
package com.belleria.war2victory.game.ui.market2;

import com.belleria.war2victory.game.ui.widget.ValueListener;

final class TradeQuantityListener implements ValueListener {
	final TradePanel panel;

	TradeQuantityListener(TradePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onValueChanged(long value) {
		panel.quantity = (int)value;
		panel.countText.setText(String.valueOf(panel.quantity));
		panel.totalPriceText.setText(String.valueOf(
			panel.trade.getPrice() * panel.quantity));
	}
}
