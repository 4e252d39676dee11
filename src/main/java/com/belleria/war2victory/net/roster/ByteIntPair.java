/*
 * An attribute pair read by InfoEntry: one kind byte and its int value.
 */
package com.belleria.war2victory.net.roster;

public final class ByteIntPair {
	public byte kind;
	public int value;
}
