/*
 * Page that holds the detail, list and summary tabs in that order under the unit info title;
 * refresh forwards to the current tab's refresh3.
 */
package com.belleria.war2victory.game.ui.quests;

import android.content.Context;

import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.TabPage;

public final class UnitInfoPage extends TabPage {

	public UnitInfoPage(Context context, BasePage basePage) {
		super(context, basePage);
		addPage(new DetailTab(context));
		addPage(new ListTab(context));
		addPage(new SummaryTab(context));
		setTitleRes(StringIds.unitInfoTitle);
		build();
	}

	@Override
	public final void refresh() {
		// All three tabs implement refresh3 as an empty method.
		getPage(getCurrentTabIndex()).refresh3();
	}

	@Override
	public final void onTransitionEnd() {
		// Do nothing
	}
}
