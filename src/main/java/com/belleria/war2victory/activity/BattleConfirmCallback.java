/*
 * When loading is done, it hides the overlay and opens a RecruitWindow with an empty title on the
 * active GameActivity. It then hides the stored activity's overlay and sets the window title to
 * the constructor's message.
 */
package com.belleria.war2victory.activity;

import com.belleria.war2victory.game.ui.detail2.LoadCallback;
import com.belleria.war2victory.game.ui.detail2.RecruitWindow;

/**
 * 加载完成后打开窗口并设置标题
 */
final class BattleConfirmCallback implements LoadCallback {
	
	private final String message;
	
	/**
	 * 类实例
	 */
	final GameActivity activity;

	BattleConfirmCallback(final GameActivity actvity, final String msg) {
		this.activity = actvity;
		this.message = msg;
	}

	@Override
	public final void onDone() {
		GameActivity.activeInstance.hideOverlay();
		final RecruitWindow sw = new RecruitWindow(
				GameActivity.activeInstance, "");
		sw.open();
		activity.hideOverlay();
		sw.setTitle2(message);
	}
}
