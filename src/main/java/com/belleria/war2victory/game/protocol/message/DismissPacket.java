/*
 * Carries one soldier id as a long under fixed message id 46.
 */
package com.belleria.war2victory.game.protocol.message;

public final class DismissPacket implements Message2 {
	public long soldierId;

	@Override
	public final int getMessageId() {
		return 46;
	}
}
