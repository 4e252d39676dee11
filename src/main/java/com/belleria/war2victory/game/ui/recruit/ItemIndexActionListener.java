/*
 * Forwards a row button click to the adapter's onIndexedItemAction with the row's item and list
 * position. The adapter attaches this listener to rows whose item x is zero or less.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.c.b.protocol.ItemInfo;

final class ItemIndexActionListener implements View.OnClickListener {
	final RecruitListAdapter owner;
	private final ItemInfo item;
	private final int position;

	ItemIndexActionListener(RecruitListAdapter owner, ItemInfo item,
			int position) {
		this.owner = owner;
		this.item = item;
		this.position = position;
	}

	public final void onClick(View v) {
		owner.onIndexedItemAction(item,
				position);
	}
}
