/*
 * Record that reads an int id, a string name and two ints from a ByteReader in that order, keeping
 * the Snapshot passed to it in owner.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;

public final class NamedEntry
{
    public int id;
    public String name;
    public int level;
    public int count;

    public NamedEntry(Snapshot nested, ByteReader reader)
    {
    	owner = nested;
		id = reader.readInt( );
		name = reader.readString( );
		level = reader.readInt( );
		count = reader.readInt( );
    }

	final Snapshot owner;
}
