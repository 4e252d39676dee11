/*
 * Hides the panel on every tap of an ItemButton, then runs its callback if one is set.
 */
package com.belleria.war2victory.game.ui.panel;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

	final ItemButton item;

	/**
	 * 构造函数
	 * 
	 * @param button
	 */
	ItemClickListener(ItemButton button) {
		this.item = button;
	}

	@Override
	public final void onClick(View v) {
		PanelManager.hide();
		if (item.listener != null) {
			item.listener.onClick();
		}
	}
}
