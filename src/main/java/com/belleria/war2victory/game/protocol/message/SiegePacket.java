/*
 * Carries a target id and a level under fixed message id 66.
 */
package com.belleria.war2victory.game.protocol.message;

public final class SiegePacket implements Message2 {
	public long targetId;
	public int level;

	@Override
	public final int getMessageId() {
		return 66;
	}
}
