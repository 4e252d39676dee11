/*
 * Returns the gold value from cached packet 206, but only when cached packet 901 has a subType
 * other than -1 and a non-empty object list; otherwise it returns -1.
 */
package com.belleria.war2victory.game.check;

import com.belleria.war2victory.game.ui.panel2.TableData;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.MapInfoMessage;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class ResourceCheck implements TableData {

	public static int getAvailableCount() {
		int available = ((GameStatePacket) NetManager.getInstance()
				.getPacket(206))
				.gold;

		final MapInfoMessage town = (MapInfoMessage) NetManager
				.getInstance()
				.getPacket(901);
		if(town.subType == -1) {
			return -1;
		}

		if(town.objects == null || town.objects.size() <= 0) {
			return -1;
		}

		return available;
	}
}
