/*
 * Holds one slot of a terrain entry: an index already shifted down by one, and its value.
 */
package com.belleria.war2victory.c.b.protocol;

public final class Slot {
	public int index;
	public int value;
	
	public Slot()
	{
	}
}
