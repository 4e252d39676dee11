/*
 * Carries one chat message string under fixed message id 18.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ChatPacket implements Message2 {
	public String message;

	@Override
	public final int getMessageId() {
		return 18;
	}
}
