/*
 * Tab page with the coordinate input as tab 0 and the reward list as tab 1, both sharing the same
 * GameData.
 */
package com.belleria.war2victory.game.ui.task;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.map.GameData;
import com.belleria.war2victory.game.ui.page.TabPage;

public final class ExchangePage extends TabPage {
	public ExchangePage(Context context, GameData gamedata) {
		super(context, null);
		setTitleRes(StringIds2.inputTabTitle);
		InputTabPanel inputtabpanel = new InputTabPanel(context,
				gamedata);
		addPage(inputtabpanel);
		addPage(new RewardTabPanel(context,
				gamedata));
		// build() runs after both addPage calls and before selectTab. clearInputFocus is a no-op
		// if the input tab's content does not exist yet.
		build();
		selectTab(0);
		inputtabpanel.clearInputFocus();
	}

	@Override
	public final void onTransitionEnd() {
	}

	@Override
	public final void refresh() {
	}
}
