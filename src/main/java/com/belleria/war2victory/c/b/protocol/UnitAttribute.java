/*
 * Entry of id, level, name and value; Unit's reader fills all four, while IdListPacket leaves id
 * at 0.
 */
package com.belleria.war2victory.c.b.protocol;

public final class UnitAttribute {
	public long id;
	public int level;
	public String name;
	public int value;
}
