/*
 * Keeps the ticker hidden while the popup's downward slide plays, then hides the popup and shows
 * the ticker again when the slide ends.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.View;
import android.view.animation.Animation;

import com.belleria.war2victory.activity.GameActivity;

final class ChatPopupHideListener implements Animation.AnimationListener {

	final ChatPopup panel;

	ChatPopupHideListener(ChatPopup panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The page is hidden before the ticker is made visible again.
		this.panel.hide();
		GameActivity.activeInstance.chatPanel.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		GameActivity.activeInstance.chatPanel.setVisibility(View.INVISIBLE);
	}
}
