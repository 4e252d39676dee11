package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.util.GameUtils;

/**
 * Sets the position from the two typed fields and closes the page.
 */
final class ManualCoordinateListener implements View.OnClickListener {
	final InputTabPanel panel;
	
	ManualCoordinateListener(InputTabPanel inputtabpanel) {
		panel = inputtabpanel;
	}

	@Override
	public final void onClick(View view) {
		String s = panel.firstInput.getText().toString();
		String s1 = panel.secondInput.getText().toString();
		// No range check is done here; the parsed values go straight to setPosition.
		int i = GameUtils.parseIntSafe(s);
		int j = GameUtils.parseIntSafe(s1);
		panel.gameData.setPosition(i, j);
		BasePage.closeCurrent();
	}
}
