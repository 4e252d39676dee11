/*
 * An entry of IndexedListPacket: a kind byte read before its int value.
 */
package com.belleria.war2victory.net.roster;

public final class IndexedEntry {
	public byte kind;
	public int value;
}
