/*
 * Holds one equipment record decoded from a ByteReader as a slot int, a name string, an itemId int
 * and a count int, in that order; HeroInfo reads a counted run of them.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.io.ByteReader;

public final class EquipInfo {
    public int slot;
    public String name;
    public int itemId;
    public int count;

    public EquipInfo() {
    }

    public EquipInfo(ByteReader buffer) {
        this.readFrom(buffer);
    }

    public final void readFrom(ByteReader buffer) {
        this.slot = buffer.readInt();
        this.name = buffer.readString();
        this.itemId = buffer.readInt();
        this.count = buffer.readInt();
    }
}
