/*
 * Handles the deploy button of a DetailPanel. It reads the army amount from the panel's slider and
 * checks the outbound-line counts in the cached packet 1128. It then opens either a limit-reached
 * message or a cost confirmation dialog for that amount.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.EntryListPacket;

/**
 * 行军点击响应监听器
 */
final class ActionClickListener implements View.OnClickListener {
	
	final DetailPanel owner;
	
	ActionClickListener(DetailPanel ownerDetailPanel) {
		owner = ownerDetailPanel;
	}

	@Override
	public final void onClick(View v) {
		// An amount of zero or less does nothing, so no dialog or limit check happens.
		final int numArmy = owner.amountSlider.getValue();
		
		if (numArmy > 0) {
			// 判断出征线数量是否已达出征上限
			EntryListPacket out = (EntryListPacket)NetManager.getInstance().getPacket(1128);
			if(out.count >= out.code) {
				PanelManager.show(owner.context, new TextDialog(owner.context, StringIds2.outboundLimitReached));
			} else {
				PanelManager.show(owner.context, new CostConfirmDialog(owner.context, (byte) 0, numArmy));
			}
		}
	}
}
