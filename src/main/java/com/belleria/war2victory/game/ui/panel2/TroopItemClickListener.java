/*
 * Row click handler for TroopListView that opens a TroopDetailView for the clicked position over
 * the same troopList, with the list page as parent, and calls restore() on it.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.widget.AdapterView;

final class TroopItemClickListener implements AdapterView.OnItemClickListener {
	final TroopListView owner;

	TroopItemClickListener(TroopListView owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		new TroopDetailView(this.owner.getContext(), this.owner,
				this.owner.troopList, position).restore();
	}
}
