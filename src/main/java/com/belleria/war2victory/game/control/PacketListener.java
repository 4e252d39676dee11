/*
 * Callback that receives one SlotEntry packet per call.
 */
package com.belleria.war2victory.game.control;

import com.belleria.war2victory.net.message.SlotEntry;

public interface PacketListener {
	public void onPacket(SlotEntry packet);
}
