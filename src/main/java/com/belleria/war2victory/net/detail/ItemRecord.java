/*
 * Shared item shape. ItemListPacket fills the first block of fields; DetailPacket fills the second
 * block plus all of the first except expireTime and label.
 */
package com.belleria.war2victory.net.detail;

import java.util.ArrayList;

public final class ItemRecord {
	public byte level;
	public int rank;
	public int height;
	public int width;
	public byte kind;
	public byte flag;
	public long expireTime;
	public String label;

	public long recordId;
	public byte category;
	public byte status;
	public int amount;
	public ArrayList subItems;
}
