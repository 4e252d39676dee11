/*
 * Hides the action menu whenever its root view receives a click.
 */
package com.belleria.war2victory.actionmenu;

import android.view.View;

final class ActionMenuClickListener implements View.OnClickListener {

	final ActionMenu owner;

	ActionMenuClickListener(final ActionMenu owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		owner.hide();
	}

}
