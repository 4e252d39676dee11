/*
 * Handles a tap on the notice icon. It shows the activity's overlay and asks NetManager for
 * message 1901, and ChatResponseHandler hides the overlay when the result arrives.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;

/**
 * 请求公告<BR>
 * <P>
 * 功能描述: 请求公告数据
 * </P>
 */
final class ChatRequestClickListener implements View.OnClickListener {

	final ChatPanel panel;

	ChatRequestClickListener(ChatPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		// 添加等待效果
		final GameActivity activity = GameActivity.activeInstance;
		activity.showOverlay();
		
		NetManager.getInstance().request(new ChatResponseHandler(this), activity,
				new int[] { 1901 });
	}
}
