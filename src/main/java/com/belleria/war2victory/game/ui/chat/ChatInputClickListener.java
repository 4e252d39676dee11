/*
 * Opens the panel's popup window when the channel prompt button is tapped. The arrow icon stays
 * hidden until PopupDismissListener or PopupKeyListener shows it again.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.Gravity;
import android.view.View;

final class ChatInputClickListener implements View.OnClickListener {

	final ChatPanel panel;

	ChatInputClickListener(ChatPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		panel.inputText.clearFocus();
		panel.arrowIcon.setVisibility(View.INVISIBLE);
		panel.popupWindow.showAtLocation(panel.rootView,Gravity.LEFT | Gravity.TOP, panel.popupX, panel.popupY);
	}
}
