/*
 * Closes the popup on the menu key and restores the arrow icon. It returns true for every key, so
 * the popup view consumes all key events, not only menu.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.KeyEvent;
import android.view.View;

final class PopupKeyListener implements View.OnKeyListener {
	final ChatPanel panel;

	PopupKeyListener(ChatPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU: {
			if (panel.popupWindow != null && panel.popupWindow.isShowing()) {
				panel.arrowIcon.setVisibility(View.VISIBLE);
				panel.popupWindow.dismiss();
			}
			break;
		}
		default:
			break;
		}
		return true;
	}
}
