/*
 * Plays the one-shot claim animation over the grid cell of the day just claimed, at the position
 * CellClickListener stored under that day key.
 */
package com.belleria.war2victory.game.ui.loginreward;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

final class EffectRunnable implements Runnable {

	final LoginRewardView owner;
	
	EffectRunnable(LoginRewardView view) {
		owner = view;
	}

	@Override
	public void run() {
		// selectedDay is set from the server's claim reply, so the effect plays only if a position
		// was recorded under that key.
		Integer[] position = (Integer[]) LoginRewardData.clickPositions.
		get(owner.data.selectedDay);
		if(position != null) {
			// The effect is centered on the stored point, then shifted 10 right and 30 down; for
			// example, point (200,300) with a 100x80 icon gives left 160, top 290, right 260,
			// bottom 370.
			int left = position[0] - LoginRewardView.iconWidth / 2 + 10;
			int top = position[1] - LoginRewardView.iconHeight / 2 + 30;
			int right = LoginRewardView.iconWidth + left;
			int bottom = LoginRewardView.iconHeight + top;
			owner.effectView.layout(left, top, right, bottom);
			owner.getRootLayout().invalidate();
			owner.effectView.setVisibility(View.VISIBLE);
			owner.effectView.bringToFront();
			// The effect view's background must be an AnimationDrawable; one-shot mode plays it
			// once instead of looping.
			AnimationDrawable anim = (AnimationDrawable) owner.effectView.getBackground();
			anim.setOneShot(true);
			anim.start();
			// Resetting lastX to -1 stops setupGrid from scheduling the effect again on the next
			// rebuild, since it only posts when lastX is above 0.
			LoginRewardData.lastX = -1;
			LoginRewardData.lastY = -1;
		}
	}
}
