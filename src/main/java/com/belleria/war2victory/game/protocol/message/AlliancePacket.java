/*
 * Holds an alliance name and always reports message id 69.
 */
package com.belleria.war2victory.game.protocol.message;

public final class AlliancePacket implements Message2 {
	public String allianceName;

	@Override
	public final int getMessageId() {
		return 69;
	}
}
