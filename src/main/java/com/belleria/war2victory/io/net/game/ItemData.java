/*
 * Item entry whose id and count default to -1 and label to empty.
 */
package com.belleria.war2victory.io.net.game;

/** 道具数据 */
public final class ItemData {
	public int count;
	public int id;
	public String label;

	public ItemData() {
		id = -1;
		label = "";
		count = -1;
	}
}
