/*
 * Holds a flag, a slot, a time and a count; the message id is fixed at 80.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ScheduleMessage implements Message2 {
	public byte flag;
	public int slot;
	public long time;
	public int count;

	@Override
	public final int getMessageId() {
		return 80;
	}
}
