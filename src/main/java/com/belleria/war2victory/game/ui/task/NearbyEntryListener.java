/*
 * Looks up an entry in the cached 501 list, using GameConfig.expireTime as the key. If one is
 * found, its count and price become the position on the shared GameData.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.EntryListPacket;
import com.belleria.war2victory.net.packet.game.EntryRecord;

final class NearbyEntryListener implements View.OnClickListener {
	final InputTabPanel panel;
	
	NearbyEntryListener(InputTabPanel inputtabpanel) {
		panel = inputtabpanel;
	}

	@Override
	public final void onClick(View view) {
		EntryListPacket entrylistpacket = (EntryListPacket) NetManager
				.getInstance().getPacket(501);
		if (entrylistpacket != null) {
			EntryRecord entryposition = entrylistpacket.findEntry(GameConfig.expireTime);
			if (entryposition != null) {
				panel.gameData.setPosition(entryposition.count, entryposition.price);
			}
		}
		// The page closes even when the packet or entry is missing, leaving the position unchanged
		// in those cases.
		BasePage.closeCurrent();
	}
}
