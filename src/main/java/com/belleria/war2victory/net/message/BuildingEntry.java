/*
 * Holds one building of a Snapshot. It reads its id, name and count from the shared reader and
 * keeps a link back to the snapshot that owns it.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;

public final class BuildingEntry
{
	public int		id;
	public String	name;
	public int		count;

	final Snapshot	owner;

	public BuildingEntry(final Snapshot snapshot, final ByteReader reader)
	{
		owner = snapshot;
		id = reader.readInt();
		name = reader.readString();
		count = reader.readInt();
	}
}
