/*
 * Plain holder for an id, level, title, description, x and y position and a cost.
 */
package com.belleria.war2victory.c.b.protocol;

public final class ItemInfo {
	public int id;
	public int level;
	public String title;
	public String description;
	public int x;
	public int y;
	public int cost;

	public ItemInfo()
	{
	}
}
