/*
 * Load callback that hides the overlay once loading ends and opens a RecruitWindow with an empty
 * title on the active GameActivity. Unlike BattleConfirmCallback, it sets no title afterward.
 */
package com.belleria.war2victory.activity;

import com.belleria.war2victory.game.ui.detail2.LoadCallback;
import com.belleria.war2victory.game.ui.detail2.RecruitWindow;

/**
 * 加载完成后打开窗口
 */
final class NoticeCallback implements LoadCallback {
  
	/**
	 * 类实例
	 */
	final GameActivity activity;
	
	NoticeCallback(final GameActivity actvity) {
		this.activity = actvity;
	}

	@Override
	public final void onDone() {
		GameActivity.activeInstance.hideOverlay();
		final RecruitWindow recruitWindow = new RecruitWindow(
				GameActivity.activeInstance, "");
		recruitWindow.open();
		activity.hideOverlay();
	}
}
