/*
 * Submits a name through cached message 927, then uses the game state to decide whether to go on.
 * After the 927 reply, negative gold together with findUnitLevel(15) at or below zero stops with
 * the es notice. Otherwise messages 909 and 915 are given level values and sent along with 901.
 * The 901 reply pops all pages, refreshes the current one, shows the mX notice and hides the
 * overlay. A -1 result at any step hides the overlay and shows the server error.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.ChatRequest;
import com.belleria.war2victory.net.message.ItemList;
import com.belleria.war2victory.net.message.SquadList;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class NameTask implements RetryTask {
	private String name;

	public NameTask(String name) {
		this.name = name;
	}
	
	@Override
	public final void execute() {
		GameActivity.activeInstance.showOverlay();
		((ChatRequest)NetManager.getInstance().getPacket(927)).setName(name);
		NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { 927 });
	}

	@Override
	public final void onResult(NetRequest packet) {
		// The activity is read at each callback rather than stored, so it is whichever
		// GameActivity is active when the reply arrives.
		final GameActivity activity = GameActivity.activeInstance;
		
		if (packet.resultCode == -1) {
			activity.hideOverlay();
			final TextDialog dialog = new TextDialog(activity, packet.errorMessage);
			PanelManager.show(activity, dialog);
		} else {
			switch (packet.messageType) {
			case 901:
				BasePage.getCurrent().popAll();
				BasePage.refreshCurrent();
				PanelManager.show(activity, new TextDialog(activity, StringIds2.mX));
				activity.hideOverlay();
				break;
			case 927:
				// Both conditions must hold to stop here: gold -5 with findUnitLevel(15) returning
				// 0 stops, while gold -5 with a positive result continues the chain.
				if (((GameStatePacket)NetManager.getInstance().getPacket(206)).gold < 0 &&
					RequirementChecks.findUnitLevel(15) <= 0) {
					activity.hideOverlay();
					PanelManager.show(activity, new TextDialog(activity, StringIds2.es));
				} else {
					((SquadList)NetManager
							.getInstance()
							.getPacket(909))
						.setSquadLevel((byte)0, 1);
					((ItemList)NetManager.getInstance()
							.getPacket(915))
						.setLevel(1);
					NetManager.getInstance().send(this, activity, new int[] { 909, 915, 901 });
				}
				break;
			}
		}
	}
}
