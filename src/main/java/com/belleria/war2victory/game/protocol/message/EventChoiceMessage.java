/*
 * Picks its id from choice: 0, the default, gives 28, 1 gives 29, and any other value gives 0.
 */
package com.belleria.war2victory.game.protocol.message;

public final class EventChoiceMessage implements Message2 {
	public long value;
	public int choice = 0;

	@Override
	public final int getMessageId() {
		int id = 0;
		switch (this.choice) {
		case 0:
			id = 28;
			break;
		case 1:
			id = 29;
			break;
		default:
			return id;
		}
		return id;
	}
}
