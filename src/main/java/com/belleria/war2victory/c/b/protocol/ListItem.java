/*
 * Holds one row of ArmyMessage's reply: a long time, a name and a description.
 */
package com.belleria.war2victory.c.b.protocol;

public final class ListItem {
	public long time;
	public String name;
	public String description;
}
