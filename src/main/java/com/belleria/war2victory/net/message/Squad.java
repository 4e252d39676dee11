/*
 * Holds one squad's parsed entries and the values used to describe it. appendTo writes the type,
 * capacity, level and index as a comma list. readFrom replaces id, formation, count and entries
 * while holding the lock, and getEntries returns the list under that same lock.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class Squad {
	private final static int	UNIT_COUNT	= 20;
	
	public int					squadId;
	public int					formation;
	public int					index;
	public int					count;

	private ArrayList			entries;
	private Object				lock		= new Object();

	private final int			capacity	= UNIT_COUNT;
	private int					level		= 1;

	/**
	 * The index parameter hides the index field, so the value passed in is the one written. With
	 * type 909, level 1 and index 2 the result is 909,20,1,2.
	 */
	public final StringBuilder appendTo(StringBuilder sb, int type, byte index)
	{
		sb.append(type);
		sb.append(',');
		sb.append(capacity);
		sb.append(',');
		sb.append(level);
		sb.append(',');
		sb.append(index);

		return sb;
	}

	public final ArrayList getEntries()
	{
		synchronized (lock)
		{
			return entries;
		}
	}

	public void setLevel(int value) {
        level = value;
    }

	public final void readFrom(ByteReader reader)
	{
		synchronized (lock)
		{
			squadId = reader.readInt();
			formation = reader.readInt();
			count = reader.readInt();

			// A new list is built on every read, so a list returned earlier by getEntries keeps
			// the old entries.
			entries = new ArrayList(count);
			for (int i = 0; i < count; i++)
			{
				MapEntry e = new MapEntry();
				e.readHeader(reader);
				entries.add(e);
			}
		}
	}
}
