/*
 * Holds one state record; readShort and readDetail fill different sets of fields from a shared
 * ByteReader, and some callers fill fields inline instead.
 */
package com.belleria.war2victory.message.battle;

import com.belleria.war2victory.io.ByteReader;

public final class StateInfo {
    public int index;
    public long value;
    public int count;
    public String label;
    public long startId;
    public long endTime;
    public long time;
    public int stage;

    /**
     * Leaves label, startId, endTime and stage untouched.
     */
    public final void readShort(ByteReader reader) {
        this.value = reader.readLong();
        this.count = reader.readInt();
        this.index = reader.readInt();
        this.time = reader.readLong();
    }

    /**
     * Leaves value, index and stage untouched; callers set stage or index afterward.
     */
    public final void readDetail(ByteReader reader) {
        this.startId = reader.readLong();
        this.count = reader.readInt();
        this.label = reader.readString();
        this.endTime = reader.readLong();
        this.time = reader.readLong();
    }
}
