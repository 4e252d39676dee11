package com.belleria.war2victory.c.b.protocol;

/**
 * One entry of the BuildingMessage reply, in wire order.
 */
public final class ReportEntry {
	public int id;
	public int type;
	public int level;
	public String name;
	public int posX;
	public int posY;
	public String message;
	public int amount;
}
