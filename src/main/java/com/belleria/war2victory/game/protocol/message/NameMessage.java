/*
 * Carries a single name string under the fixed id 86.
 */
package com.belleria.war2victory.game.protocol.message;

public final class NameMessage implements Message2 {
	public String name;

	@Override
	public final int getMessageId() {
		return 86;
	}
}
