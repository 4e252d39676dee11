/*
 * Carries a choice and a long value, and derives its id from choice.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ChoiceMessage implements Message2 {
	public int choice;
	public long value;

	@Override
	public final int getMessageId() {
		int id = -1;
		switch (this.choice) {
		case 0:
			id = 15;
			break;
		// Choice 1 sets 16 and falls into default, which returns it; any choice other than 0 or 1
		// returns -1.
		case 1:
			id = 16;
		default:
			return id;
		}
		return id;
	}
}
