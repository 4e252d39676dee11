/*
 * Carries a tech id whose message id depends on phase: 0, 1 and 2 give 25, 26 and 27, and any
 * other phase gives 0.
 */
package com.belleria.war2victory.game.protocol.message;

public final class TechPacket implements Message2 {
	public long techId;
	public int phase = 0;

	@Override
	public final int getMessageId() {
		int messageId;
		switch (this.phase) {
		case 0:
			messageId = 25;
			break;
		case 1:
			messageId = 26;
			break;
		case 2:
			messageId = 27;
			break;
		default:
			messageId = 0;
			break;
		}
		return messageId;
	}
}
