/*
 * Decodes one soldier record from a shared ByteReader in one of two layouts.
 */
package com.belleria.war2victory.message.battle;

import com.belleria.war2victory.io.ByteReader;

public final class SoldierInfo {
    public int id;
    public String name;
    public int type;
    public int level;
    public long exp;
    public int x;
    public long time;

    /**
     * Full layout: int id, long exp, string name, then x, level and type ints and a long time.
     */
    public final void readFull(ByteReader reader) {
        this.id = reader.readInt();
        this.exp = reader.readLong();
        this.name = reader.readString();
        this.x = reader.readInt();
        this.level = reader.readInt();
        this.type = reader.readInt();
        this.time = reader.readLong();
    }

    /**
     * Same as readFull without id and name, so those keep their prior values.
     */
    public final void readBrief(ByteReader reader) {
        this.exp = reader.readLong();
        this.x = reader.readInt();
        this.level = reader.readInt();
        this.type = reader.readInt();
        this.time = reader.readLong();
    }
}
