/*
 * On a click, calls BattleLauncher.start with the owning AssaultResultTab, mode byte 4 and the
 * position held in that tab's state.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.game.ui.deploy.BattleLauncher;

final class OpenDialogClickListener implements View.OnClickListener {
	/** 所属Panel */
	final AssaultResultTab panel;
	
	OpenDialogClickListener(AssaultResultTab assaultResultTab) {
		panel = assaultResultTab;
	}
	
	/**
	 * 点击处理
	 */
    @Override
    public final void onClick(final View view) {
    	BattleLauncher.start(panel, (byte)4, 
				panel.state.posX, 
				panel.state.posY);
    }
}
