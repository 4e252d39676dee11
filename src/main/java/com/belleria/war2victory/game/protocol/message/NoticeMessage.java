/*
 * Pairs a long time with a text string; the id is fixed at 73.
 */
package com.belleria.war2victory.game.protocol.message;

public final class NoticeMessage implements Message2 {
	public long time;
	public String text;

	@Override
	public final int getMessageId() {
		return 73;
	}
}
