package com.belleria.war2victory.game.notice;

/**
 * One item use: the item's id, how many are used and whether it is a unit ("true" or "false").
 * TreasureEvent copies it into request 705.
 */
public final class ItemRequest {
	public int id;
	public int count;
	public String type;

	public ItemRequest(int id, int count, String type) {
		this.id = id;
		this.count = count;
		this.type = type;
	}
}
