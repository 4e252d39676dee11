/*
 * Confirms a paid selection from ActionDialog by calling tryUse, taking a transform or a
 * single-unit path.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

// 确认点击监听器
final class ConfirmClickListener implements android.view.View.OnClickListener {

	final ActionDialog dialog;
	private final boolean isTransform;

	ConfirmClickListener(ActionDialog dialog, boolean isTransform) {
		super();
		this.dialog = dialog;
		this.isTransform = isTransform;
	}

	@Override
	public final void onClick(View v) {
		if (isTransform) {
			// Buys the shortfall: with posY 10 and 4 owned, it asks for 6 units.
			dialog.tryUse(dialog.selected, dialog.expeditionInfo.posY - dialog.ownedCount, true);
		} else {
			dialog.tryUse(dialog.selected, 1, false);
		}
	}
}
