/*
 * Holds a named min and max pair read from TerrainListMessage entries.
 */
package com.belleria.war2victory.c.b.protocol;

public final class NamedRange {
	public String name;
	public int min;
	public int max;
}
