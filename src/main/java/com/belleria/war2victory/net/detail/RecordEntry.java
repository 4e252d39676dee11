package com.belleria.war2victory.net.detail;

/**
 * One of the four records of the 1201 reply: nine ints in wire order (QuadRecordPacket).
 */
public final class RecordEntry {
	public int v1;
	public int v2;
	public int v3;
	public int v4;
	public int v5;
	public int v6;
	public int v7;
	public int v8;
	public int v9;
}
