/*
 * Shows the arrow icon again whenever the popup closes, restoring what ChatInputClickListener hid
 * when it opened the popup.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

	final ChatPanel panel;

	PopupDismissListener(ChatPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onDismiss() {
		panel.arrowIcon.setVisibility(View.VISIBLE);
	}
}
