/*
 * On confirm, copies the five slider values from ResourcePanel into the deploy model's bonus
 * fields, has the model recompute its remaining pool, and returns to the previous page.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

final class ResourceConfirmListener implements android.view.View.OnClickListener {

	final ResourcePanel panel;

	ResourceConfirmListener(ResourcePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View view) {
		panel.model.bonusAttack = panel.firstValue;
		panel.model.bonusDefense = panel.secondValue;
		panel.model.bonusMorale = panel.thirdValue;
		panel.model.bonusSupply = panel.fourthValue;
		panel.model.bonusRange = panel.fifthValue;

		panel.model.refreshRemaining();

		panel.navigateBack();
	}

}
