/*
 * Requests message type 0x20f (527) for a key and a sub-type, then decodes a player profile from a
 * version 1 reply. The reply is a fixed run of fields followed by two optional blocks, each
 * guarded by a marker byte. Fields are read strictly in order, so one extra or missing value
 * shifts every later field.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class PlayerDetailPacket extends NetRequest {
    private int subType;
    private long key;
    public byte gender;
    public byte vipLevel;
    public long exp;
    public byte status;
    public byte rank;
    public String guildName;
    public int level;
    public int roleId;
    public byte online;
    public String signature;
    public byte flag;
    public int z;
    public int x;
    public int y;
    public byte hasBuff;
    public long buffStart;
    public long buffEnd;
    public byte hasSkill;
    public int skillId;
    public long skillTime;
    public long lastTime;
    public String roleName;
    public long gold;

    public PlayerDetailPacket() {
        this.messageType = 0x20f;
    }

    @Override
    public final String describe() {
        // The key comes before the sub-type, the reverse of setRequest's arguments: setRequest(3,
        // 42L) yields "527,42,3".
        return this.messageType + "," + this.key + "," + this.subType;
    }

    public final void setRequest(int val, long key) {
        this.subType = val;
        this.key = key;
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
        // Any version other than 1 leaves every field unchanged.
        switch (version) {
            case 1:
                final byte[] packet = props.getByteArray("data");
                final ByteReader buffer = new ByteReader(packet);
                this.roleId = buffer.readInt();
                this.roleName = buffer.readString();
                this.guildName = buffer.readString();
                this.level = buffer.readInt();
                this.gender = buffer.readByte();
                this.vipLevel = buffer.readByte();
                this.exp = buffer.readLong();
                this.status = buffer.readByte();
                this.rank = buffer.readByte();
                this.gold = buffer.readLong();
                this.online = buffer.readByte();
                this.signature = buffer.readString();
                this.flag = buffer.readByte();
                // Coordinates arrive as x, y, z, whatever the order of the field declarations.
                this.x = buffer.readInt();
                this.y = buffer.readInt();
                this.z = buffer.readInt();
                this.hasBuff = buffer.readByte();

                // Only a marker of exactly 1 reads the buff times; any other value leaves
                // buffStart and buffEnd at whatever they held before.
                if (this.hasBuff == 1) {
                    this.buffStart = buffer.readLong();
                    this.buffEnd = buffer.readLong();
                }

                this.hasSkill = buffer.readByte();

                // The same rule applies here: only 1 reads skillId, skillTime and lastTime, in
                // that order, after the buff block.
                if (this.hasSkill == 1) {
                    this.skillId = buffer.readInt();
                    this.skillTime = buffer.readLong();
                    this.lastTime = buffer.readLong();
                }

                break;
        }
    }
}
