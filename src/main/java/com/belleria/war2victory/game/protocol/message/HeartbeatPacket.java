/*
 * Has no payload and only reports fixed message id 65.
 */
package com.belleria.war2victory.game.protocol.message;

public final class HeartbeatPacket implements Message2 {
	@Override
	public final int getMessageId() {
		return 65;
	}
}
