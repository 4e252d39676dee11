/*
 * Back hides the menu unless the guide overlay is active. Every key returns true as consumed, so
 * the grid's own key handling never runs while the menu has focus.
 */
package com.belleria.war2victory.actionmenu;

import android.view.KeyEvent;
import android.view.View;

import com.belleria.war2victory.game.guide.GuideOverlay;

final class ActionMenuKeyListener implements View.OnKeyListener {

	final ActionMenu owner;

	ActionMenuKeyListener(final ActionMenu owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
		if (!GuideOverlay.isActive()) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				owner.hide();
				break;
			}
		}
		return true;
	}

}
