/*
 * Listens to the popup's slide-in set. It hides the ticker while the set plays. At the end it
 * shows the ticker again and opens the chat panel through showWithoutAnimation, so no second
 * animation follows this one.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.View;
import android.view.animation.Animation;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.ChatView;

final class ChatPopupShowListener implements Animation.AnimationListener {

	final ChatPopup panel;

	ChatPopupShowListener(ChatPopup panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		GameActivity.activeInstance.chatPanel.setVisibility(View.VISIBLE);
		ChatView chatView = GameActivity.activeInstance.popupManager;
		ChatPanel.getInstance().showWithoutAnimation(true);
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		GameActivity.activeInstance.chatPanel.setVisibility(View.INVISIBLE);
	}
}
