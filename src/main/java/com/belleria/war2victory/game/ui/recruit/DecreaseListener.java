/*
 * Lowers the recruit count by one on click. It reparses the text field first so typed edits count,
 * and it does nothing while the progress view animates or when the count is zero.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.util.GameUtils;

final class DecreaseListener implements View.OnClickListener {
	final RecruitDialog owner;

	DecreaseListener(RecruitDialog owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		if (!owner.progressView.isAnimating()) {
			String countStr = owner.countInput.getText()
					.toString();
			owner.count = GameUtils.parseIntSafe(countStr);
			if (owner.count > 0) {
				owner.count--;
				owner.setCountInput(owner.count);
			}
		}
	}
}
