/*
 * Holds one skill decoded as id, name, level. The ByteReader constructor reads at once, while the
 * empty constructor leaves the fields for a later readFrom.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.io.ByteReader;

public final class SkillInfo {
    public int id;
    public int level;
    public String name;

    public SkillInfo() {
    }

    public SkillInfo(ByteReader buffer) {
        this.readFrom(buffer);
    }

    public final void readFrom(ByteReader buffer) {
        this.id = buffer.readInt();
        this.name = buffer.readString();
        this.level = buffer.readInt();
    }
}
