/*
 * A tabbed panel whose title joins the army title with the selected unit's level, holding an item
 * list tab followed by a scrolling tab. Both pages are added before build, and selectTab(0) then
 * opens the item list.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.game.ui.page.TabPage;

public final class GeneralListPanel extends
		TabPage {

	private final ItemTab generalList;

	public GeneralListPanel(Context activity) {
		super(activity, null, (byte) 0);
		String name = activity.getString(StringIds2.armyTitle);
		int level = RequirementChecks.getSelectedUnitLevel();
		String num = String.format(
				activity.getString(StringIds2.levelSuffixFormat), Integer
						.valueOf(level));
		super.setTitle((new StringBuilder(String.valueOf(name))).append(num)
				.toString());

		super.setResultCode(9);
		super.setRecordId(22000);
		generalList = new ItemTab(activity);
		super.addPage(generalList);
		super.addPage(new ScrollTabPage(activity));
		build();
		super.selectTab(0);
	}

	/**
	 * Gives callers the first tab, which is the one selected at construction.
	 */
	public final ItemTab getGeneralList() {
		return generalList;
	}

	@Override
	public final void onTransitionEnd() {
	}
}
