/*
 * Passes taps on the FactoryOrderPanel footer button to submitOrder.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.view.View;

final class OrderClickListener implements View.OnClickListener {
	
	final FactoryOrderPanel panel;
	
	OrderClickListener(final FactoryOrderPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void onClick(final View view) {
		panel.submitOrder();
	}
}
