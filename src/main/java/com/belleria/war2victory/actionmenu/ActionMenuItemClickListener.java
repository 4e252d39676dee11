/*
 * Forwards each grid item click to ActionMenu.onItemClicked with the item view, so the menu
 * dispatches on the view id rather than the position.
 */
package com.belleria.war2victory.actionmenu;

import android.view.View;
import android.widget.AdapterView;

final class ActionMenuItemClickListener implements AdapterView.OnItemClickListener {

	final ActionMenu owner;
	private final int index;

	ActionMenuItemClickListener(final ActionMenu owner, final int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		owner.onItemClicked(view);
	}

}
