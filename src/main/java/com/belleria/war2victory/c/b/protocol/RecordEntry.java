/*
 * Holds one ItemListMessage row: kind, id, name, and the hp, attack, defense and speed stats.
 */
package com.belleria.war2victory.c.b.protocol;

public final class RecordEntry {
	public byte kind;
	public int id;
	public String name;
	public int hp;
	public int attack;
	public int defense;
	public int speed;

	public RecordEntry()
	{
	}
}
