/*
 * Records each picker value in the panel's map, sums every recorded value, and shows the budget
 * minus that sum; the confirm button is disabled while the sum exceeds the budget.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.GameUtils;

final class BetChangeListener implements ValueChangeListener {

	final BetPanel panel;

	BetChangeListener(BetPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onValueChanged(int id, int value) {
		this.panel.valueMap.put(id, value);

		if (this.panel.titleLabel != null) {
			// 计算总下注额和剩余额度.

			long total = 0;

			for (int i = 0; i < this.panel.valueMap.size(); i++) {
				int key = this.panel.valueMap.keyAt(i);

				total += this.panel.valueMap.get(key);
			}

			// Example: a budget of 10000 with values 6000 and 5000 gives -1000, so confirm is
			// disabled and 0 is displayed.
			long remaining = this.panel.budget - total;

			if (remaining < 0) {
				this.panel.confirmButton.setEnabled(false);
				remaining = 0;
			} else {
				this.panel.confirmButton.setEnabled(true);
			}

			this.panel.titleLabel.setText(this.panel.getContext().getString(
					StringIds2.budgetPrefix)
					+ GameUtils.formatNumberWithCommas(remaining));
		}
	}
}
