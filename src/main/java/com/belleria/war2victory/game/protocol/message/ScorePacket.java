/*
 * Carries a score, and its message id is the rank field, 84 by default.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ScorePacket implements Message2 {
	public long score;
	public int rank = 84;

	@Override
	public final int getMessageId() {
		return this.rank;
	}
}
