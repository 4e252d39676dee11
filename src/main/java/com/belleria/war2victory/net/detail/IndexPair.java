/*
 * A pair of ints that SelectionPacket reads back to back in mode 2.
 */
package com.belleria.war2victory.net.detail;

public final class IndexPair {
	public int first;
	public int second;
}
