/*
 * Holds one group record read straight from a ByteReader and linked to its Snapshot.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;

public final class GroupEntry {
    final Snapshot snapshot;
    public int id;
    public String name;
    public int count;
    public int level;

    /**
     * Reads an int, a string and two ints in that order, which leaves the reader positioned after
     * them.
     */
    public GroupEntry(Snapshot ss, ByteReader reader) {
        snapshot = ss;
        id = reader.readInt();
        name = reader.readString();
        count = reader.readInt();
        level = reader.readInt();
    }
}
