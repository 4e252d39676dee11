/*
 * Forwards a click on the train button to the panel's sendOrder, which builds and sends the order.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

final class CityInfoClickListener implements View.OnClickListener {
	final CityInfoPanel panel;

	CityInfoClickListener(CityInfoPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		panel.sendOrder();
	}
}
