/*
 * Carries one long tick value under fixed message id 11.
 */
package com.belleria.war2victory.game.protocol.message;

public final class TickPacket implements Message2 {
	public long tick;

	@Override
	public final int getMessageId() {
		return 11;
	}
}
