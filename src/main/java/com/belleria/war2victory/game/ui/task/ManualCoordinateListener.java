/*
 * Reads both text fields, parses each with GameUtils.parseIntSafe, sets them as the position on
 * the shared GameData, and closes the page without sending any request.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.util.GameUtils;

final class ManualCoordinateListener implements View.OnClickListener {
	final InputTabPanel panel;
	
	ManualCoordinateListener(InputTabPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		String xText = panel.firstInput.getText().toString();
		String yText = panel.secondInput.getText().toString();
		int x = GameUtils.parseIntSafe(xText);
		int y = GameUtils.parseIntSafe(yText);
		panel.gameData.setPosition(x, y);
		BasePage.closeCurrent();
	}
}
