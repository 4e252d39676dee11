/*
 * Holds one map object decoded by MapInfoMessage, including nested child entries for the detailed
 * reply.
 */
package com.belleria.war2victory.net.message;

import java.util.ArrayList;

public final class MapEntry {
    public String name;
    public int level;
    public int ownerId;
    public int count;
    public String ownerName;
    public long time;
    public int type;
    public String label;
    public int posX;
    public int posY;
    public int width;
    public int height;
    public String tag;
    public byte flag;
    public String extra;
    public ArrayList children;
    public int childCount;
    public byte typeCode;
    public int param;
    public String param2;
    public byte flag2;
    public int value;
    public byte flag3;
    
	/**
	 * Reads six fields from the shared reader in this order, Y before X, advancing it; the caller
	 * must already have the reader at the start of such a block.
	 */
	public final void readHeader(com.belleria.war2victory.io.ByteReader reader) {
		posY = reader.readInt();
		posX = reader.readInt();
		label = reader.readString();
		extra = reader.readString();
		ownerId = reader.readInt();
		time = reader.readLong();
	}
    
}
