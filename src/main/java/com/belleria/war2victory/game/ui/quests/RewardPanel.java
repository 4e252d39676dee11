/*
 * Tabbed page holding two tabs, RecruitListPanel then QuestListPanel, each given this panel as its
 * parent; tabs and title are set up before build is called.
 */
package com.belleria.war2victory.game.ui.quests;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.TabPage;

public final class RewardPanel extends TabPage {

	public RewardPanel(Context context) {
		super(context, null, (byte) 0);
		this.addPage(new RecruitListPanel(context, this));
		this.addPage(new QuestListPanel(this.getContext(), this));
		this.setTitleRes(StringIds2.bS);
		this.build();
	}

	@Override
	public final void onTransitionEnd() {

	}

	@Override
	public final void refresh() {

	}
}
