/*
 * On a submit click, copies the level from the owning AssaultResultTab's state into cached packet
 * 1213, shows the activity overlay and sends request 1213 with that tab as the callback target.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.detail.NamePacket;

/**
 * 提交点击监听器，接口实现
 */
final class SubmitClickListener implements View.OnClickListener {
	/** 所属Panel */
    final AssaultResultTab panel;
    
    SubmitClickListener(AssaultResultTab assaultResultTab) {
        panel = assaultResultTab;
    }
    
    /**
     * 点击处理
     */
    @Override
    public final void onClick(final View view) {
        final NamePacket namePacket = (NamePacket) NetManager.getInstance().getPacket(1213);
        namePacket.level = panel.state.level;
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().sendRequests(panel, GameActivity.activeInstance, new int[] { 1213 });
    }
}
