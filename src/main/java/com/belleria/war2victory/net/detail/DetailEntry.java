/*
 * One sub-entry of a detail record, filled field by field by DetailPacket.
 */
package com.belleria.war2victory.net.detail;

public final class DetailEntry {
	public long value;
	public String description;
	public String title;
	public int order;
	public int count;
	public byte kind;
}
