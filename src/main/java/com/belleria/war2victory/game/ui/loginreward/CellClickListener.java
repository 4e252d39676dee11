/*
 * Handles a tap on one login-reward grid cell. It records the cell's screen position so the claim
 * effect can be drawn there, then asks the manager to claim the reward for that cell's day key.
 */
package com.belleria.war2victory.game.ui.loginreward;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class CellClickListener implements View.OnClickListener {
	
	final LoginRewardView owner;

	private final int rowIndex;
	
	private final int cellIndex;

	CellClickListener(LoginRewardView view, int row, int cell) {
		owner = view;
		rowIndex = row;
		cellIndex = cell;
	}
	
	@Override
	public void onClick(View v) {
		GameActivity.activeInstance.showOverlay();
		int location[] = new int[2];
		v.getLocationOnScreen(location);
		LoginRewardData.lastX = location[0];
		// The stored y is one view height above the cell's top edge; for example, a cell at y=400
		// with height 120 stores 280.
		LoginRewardData.lastY = location[1] - v.getHeight();
		// The effect view's size is saved statically so EffectRunnable can center the animation on
		// the stored point.
		LoginRewardView.iconWidth = owner.effectView.getWidth();
		LoginRewardView.iconHeight = owner.effectView.getHeight();
		// Row 0 holds only positions 0 to 3, which equal their day keys; later rows' positions are
		// one past their key, so for example position 6 in row 1 stores and claims key 5.
		if (rowIndex == 0) {
			LoginRewardData.clickPositions.put(cellIndex, new Integer[] {
					LoginRewardData.lastX, LoginRewardData.lastY });
			LoginRewardManager.getInstance().claimReward(cellIndex);
		} else {
			LoginRewardData.clickPositions.put(cellIndex - 1, new Integer[] {
					LoginRewardData.lastX, LoginRewardData.lastY });
			LoginRewardManager.getInstance().claimReward(cellIndex - 1);
		}
	}
}
