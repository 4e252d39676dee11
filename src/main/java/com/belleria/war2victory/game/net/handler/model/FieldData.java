/*
 * Mutable holder pairing a long target id with a byte direction.
 */
package com.belleria.war2victory.game.net.handler.model;

public final class FieldData {
	public long targetId;
	public byte direction;
}
