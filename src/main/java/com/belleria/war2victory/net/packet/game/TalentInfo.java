/*
 * Holds one talent decoded as id, name, cost and maxLevel, in that order. Either construct it from
 * a ByteReader or call readFrom on an empty instance.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.io.ByteReader;

public final class TalentInfo {
    public int id;
    public String name;
    public int cost;
    public int extra;
    public int maxLevel;

    public TalentInfo() {
    }

    public TalentInfo(ByteReader buffer) {
        this.readFrom(buffer);
    }

    public final void readFrom(ByteReader buffer) {
        this.id = buffer.readInt();
        this.name = buffer.readString();
        this.cost = buffer.readInt();
        this.maxLevel = buffer.readInt();
    }
}
