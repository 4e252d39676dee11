/*
 * Starts an upgrade request from MainPanel's detail button. It reads map info from data slot 901
 * and, only for subType 1, builds an UpgradeTarget and runs a BuildingUpgradeHandler.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.View.OnClickListener;

import com.belleria.war2victory.game.net.task.model.UpgradeTarget;
import com.belleria.war2victory.game.net.handler.BuildingUpgradeHandler;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.net.message.MapInfoMessage;

final class SendActionClickListener implements OnClickListener {
	
	/// Method section(s)
	SendActionClickListener(MainPanel panel) { // NOPMD
		super();
		this.owner = panel;
	}
	
	@Override
	public void onClick(View view) {
		MapInfoMessage message = (MapInfoMessage)NetManager.
			getInstance().getData(901);
		// For any other subType the click does nothing. When it is 1, objects must hold at least
		// one entry. The first entry's posX becomes the target, and the slot is fixed at 0.
		if (message.subType == 1) {
			MapEntry entry = (MapEntry)message.objects.get(0);

			UpgradeTarget request = new UpgradeTarget();
			request.targetId = entry.posX;
			request.slotId = 0;

			BuildingUpgradeHandler handler =
				new BuildingUpgradeHandler(request);
			handler.execute();
		}
	}
	
	/// Member section(s)
	final MainPanel owner;
}
