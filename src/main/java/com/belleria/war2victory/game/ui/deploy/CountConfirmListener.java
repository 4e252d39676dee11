/*
 * On confirm, copies both slider values into the deploy model, asks it to refresh its special row,
 * and then returns to the previous page.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

final class CountConfirmListener implements View.OnClickListener {

	final CountPanel panel;

	CountConfirmListener(CountPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View view) {
		panel.model.valueA = panel.firstStepper.getValue();
		panel.model.valueB = panel.secondStepper.getValue();

		panel.model.refreshSpecialRow();

		panel.navigateBack();
	}

}
