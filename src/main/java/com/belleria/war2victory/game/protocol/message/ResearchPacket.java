/*
 * Carries a tech id and a cost under fixed message id 22.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ResearchPacket implements Message2 {
	public long techId;
	public long cost;

	@Override
	public final int getMessageId() {
		return 22;
	}
}
