/*
 * Holds one unit's id, name and stats as public fields, plus a package-visible link to the
 * ResourceStatusMessage passed to its constructor.
 */
package com.belleria.war2victory.net.message;

/**
 * One unit of ResourceStatusMessage.units, in wire order.
 */
public final class UnitEntry {
	public long id;
	public String name;
	public int level;
	public int count;
	public int attack;
	public int defense;
	public int health;
	public int speed;
	public int load;
	public int cost;

	final ResourceStatusMessage owner;

	public UnitEntry(ResourceStatusMessage msg) {
		owner = msg;
	}
}
