/*
 * Carries an x, y integer pair under fixed message id 10.
 */
package com.belleria.war2victory.game.protocol.message;

public final class PositionPacket implements Message2 {
	public int x;
	public int y;

	@Override
	public final int getMessageId() {
		return 10;
	}
}
