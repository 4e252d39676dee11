/*
 * Carries a mail id and its text under fixed message id 7.
 */
package com.belleria.war2victory.game.protocol.message;

public final class MailPacket implements Message2 {
	public long mailId;
	public String content;

	@Override
	public final int getMessageId() {
		return 7;
	}
}
