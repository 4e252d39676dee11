/*
 * Handles a row button click in ItemListAdapter by opening an ItemConfirmDialog for that row's
 * entry, with a fixed message resource, in the item list panel's context. No network request is
 * made until that dialog is confirmed.
 */
package com.belleria.war2victory.game.ui.quests;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.message.ExtendedEntry;

final class ItemButtonClickListener implements View.OnClickListener {

	final ItemListAdapter owner;
	private final ExtendedEntry item;

	ItemButtonClickListener(ItemListAdapter owner, ExtendedEntry item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(final View view) {
		MessageDialog dialog = new ItemConfirmDialog(this.owner,
				this.owner.panel.getContext(), StringIds2.oK, this.item);
		PanelManager.show(this.owner.panel.getContext(), dialog);
	}
}
