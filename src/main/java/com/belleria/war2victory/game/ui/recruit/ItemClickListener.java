/*
 * Opens an ItemDetailDialog for the unit bound to a list row, using the adapter owner's context
 * and listener.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.c.b.protocol.Unit;

// 单位点击监听器
final class ItemClickListener implements android.view.View.OnClickListener {

	final ItemListAdapter adapter;
	private final Unit item;
	
	ItemClickListener(ItemListAdapter adapter, Unit item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		// Checks the size at click time, since reload() may have replaced the list after this row
		// was bound.
		if (adapter.items.size() > 0)
		{
			new ItemDetailDialog(adapter.owner.getContext(), adapter.owner.getListener(), item).restore();
		}
	}

}
