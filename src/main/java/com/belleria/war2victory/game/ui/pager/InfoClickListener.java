/*
 * Click handler that opens a QuantityDialog through PanelManager. The dialog is built with the
 * owning tab's context and a byte argument of 3.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class InfoClickListener implements View.OnClickListener {
	final RankingTab		owner;
	InfoClickListener(final RankingTab owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view) {
		PanelManager.show(this.owner.context,
                new QuantityDialog(this.owner.context, (byte) 3));
	}
}
