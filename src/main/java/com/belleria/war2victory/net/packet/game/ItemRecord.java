/*
 * Holds one record that readFrom fills in a fixed order: long key, int kind, string label, three
 * ints (level, count, rank), then two longs (expireTime, updateTime). Callers share one reader, so
 * readFrom leaves it just past the record.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.io.ByteReader;

public final class ItemRecord
{
    public long key;
    public int  kind;
    public String label;
    public int  level;
    public int  count;
    public int  rank;
    public long expireTime;
    public long updateTime;

    public final void readFrom(final ByteReader inS) {
        this.key = inS.readLong();
        this.kind = inS.readInt();
        this.label = inS.readString();
        this.level = inS.readInt();
        this.count = inS.readInt();
        this.rank = inS.readInt();
        this.expireTime = inS.readLong();
        this.updateTime = inS.readLong();
    }
}
