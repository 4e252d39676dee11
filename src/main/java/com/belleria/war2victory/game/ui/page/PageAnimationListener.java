/*
 * Completes a page's exit: when the out animation started by exitWithAnimation ends, it calls that
 * page's onTransitionEnd. Start and repeat events are ignored.
 */
package com.belleria.war2victory.game.ui.page;

import android.view.animation.Animation;

final class PageAnimationListener implements Animation.AnimationListener {
	final BasePage page;
	
	PageAnimationListener(BasePage page) {
		this.page = page;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		this.page.onTransitionEnd();
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
