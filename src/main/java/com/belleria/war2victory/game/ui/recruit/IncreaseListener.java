/*
 * Raises the recruit count by one on click, reparsing the text field first. It stops at the
 * dialog's maxCount (10 unless changed) and ignores clicks while the progress view animates.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.util.GameUtils;

final class IncreaseListener implements View.OnClickListener {
	final RecruitDialog owner;

	IncreaseListener(RecruitDialog owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		if (!owner.progressView.isAnimating()) {
			String countStr = owner.countInput.getText()
					.toString();
			owner.count = GameUtils.parseIntSafe(countStr);
			if (owner.count < owner.maxCount) {
				owner.count++;
				owner.setCountInput(owner.count);
			}
		}
	}
}
