/*
 * Carries a station id and a slot under fixed message id 36.
 */
package com.belleria.war2victory.game.protocol.message;

public final class StationPacket implements Message2 {
	public long stationId;
	public int slot;

	@Override
	public final int getMessageId() {
		return 36;
	}
}
