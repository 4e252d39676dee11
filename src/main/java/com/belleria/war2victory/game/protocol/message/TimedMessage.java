/*
 * Holds a flag byte, a count and a long time; id 81.
 */
package com.belleria.war2victory.game.protocol.message;

public final class TimedMessage implements Message2 {
	public byte flag;
	public int count;
	public long time;

	@Override
	public final int getMessageId() {
		return 81;
	}
}
