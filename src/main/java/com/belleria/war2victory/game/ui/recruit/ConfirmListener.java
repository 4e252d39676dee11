/*
 * Handles the recruit dialog's confirm button. When the progress view is ready and not animating,
 * it reads the typed count into the dialog, and for a positive count it opens the cost
 * confirmation dialog.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.util.GameUtils;

final class ConfirmListener implements View.OnClickListener {
	final RecruitDialog owner;

	ConfirmListener(RecruitDialog owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		if (owner.progressView.ready) {
			if (!owner.progressView.isAnimating()) {
				final String inputText = owner.countInput
						.getText().toString();
				owner.count = GameUtils.parseIntSafe(inputText);
				if (owner.count > 0) {
					PanelManager.show(
							owner.getContext(),
							new RecruitConfirmDialog(owner,
									owner.getContext()));
				}
			}
		}
	}
}
