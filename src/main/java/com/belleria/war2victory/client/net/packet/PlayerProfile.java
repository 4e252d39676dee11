/*
 * Decodes a player profile from a ByteReader in a fixed field order and leaves the reader just
 * past the final byte. The login packets skip a byte and a long before building it, then copy
 * userId and agreeFlag into GameConfig.
 */
package com.belleria.war2victory.client.net.packet;

import com.belleria.war2victory.io.ByteReader;

public final class PlayerProfile {
    public long userId;
    public String nickname;
    public int rank;
    public int exp;
    public int starLevel;
    public String avatarUrl;
    public long createTime;
    public int vipLevel;
    public int cityCount;
    public long lastLoginTime;
    public int flags;
    public String signature;
    public int faction;
    public int honor;
    public byte agreeFlag;
    /** Not part of the profile on the wire: 2 stops the login before 203, any other value goes on. */
    public int mode;

    /**
     * Each read advances the shared reader, so the order must match the sender's; the caller
     * positions the reader beforehand and can keep reading afterwards.
     */
    public PlayerProfile(ByteReader br) {
        userId = br.readLong();
        nickname = br.readString();
        rank = br.readInt();
        exp = br.readInt();
        starLevel = br.readInt();
        avatarUrl = br.readString();
        createTime = br.readLong();
        vipLevel = br.readInt();
        cityCount = br.readInt();
        lastLoginTime = br.readLong();
        flags = br.readInt();
        signature = br.readString();
        faction = br.readInt();
        honor = br.readInt();
        agreeFlag = br.readByte();
    }
}
