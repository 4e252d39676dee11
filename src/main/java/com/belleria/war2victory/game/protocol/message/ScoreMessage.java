/*
 * Wraps one int score under the fixed message id 63.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ScoreMessage implements Message2 {
	public int score;

	@Override
	public final int getMessageId() {
		return 63;
	}
}
