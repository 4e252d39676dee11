/*
 * Click handler that opens a RemarkDialog through PanelManager. It passes the tab's context, a
 * byte argument of 3 and the tab's host page.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class RulesClickListener implements View.OnClickListener {
	final RankingTab		owner;
	RulesClickListener(final RankingTab owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view) {
		PanelManager.show(this.owner.context,
                new RemarkDialog(this.owner.context, (byte) 3, this.owner.host));
	}
}
