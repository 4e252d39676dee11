/*
 * Toggles one row's selection on click. A checked box is unchecked and its id removed from the
 * tab's selectedIds. An unchecked box is checked and its id added.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

final class RowToggleListener implements View.OnClickListener {

	private final Integer id;
	private final RowViewHolder holder;

	final SelectableListAdapter adapter;

	RowToggleListener(
			final SelectableListAdapter adapter,
			final RowViewHolder parent, final Integer val) {
		this.adapter = adapter;
		holder = parent;
		id = val;
	}

	@Override
	public final void onClick(final View v) {
		if (holder.checkBox.isChecked()) {
			// selected.
			if (adapter.owner.selectedIds.contains(id)) {
				// id is an Integer, so this removes the value itself, not the element at that
				// index.
				adapter.owner.selectedIds.remove(id);
			}

			holder.checkBox.setChecked(false);
		} else {
			// unselected.
			if (!adapter.owner.selectedIds.contains(id)) {
				// The contains check keeps each id in the list at most once.
				adapter.owner.selectedIds.add(id);
			}

			holder.checkBox.setChecked(true);
		}
	}
}
