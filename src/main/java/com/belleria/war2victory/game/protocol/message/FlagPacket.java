/*
 * Carries a byte flag and an int value under message id 79.
 */
package com.belleria.war2victory.game.protocol.message;

public final class FlagPacket implements Message2 {
	public byte flag;
	public int value;

	@Override
	public final int getMessageId() {
		return 79;
	}
}
