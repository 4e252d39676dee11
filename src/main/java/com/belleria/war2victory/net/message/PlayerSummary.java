/*
 * Builds a player summary directly from a reader, consuming a long id, an int level, a nickname
 * string, an int VIP level and a long score in that order.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;

public final class PlayerSummary {
    public long playerId;
    public int level;
    public String nickname;
    public int vipLevel;
    public long score;

    public PlayerSummary(ByteReader reader) {
        playerId = reader.readLong();
        level = reader.readInt();
        nickname = reader.readString();
        vipLevel = reader.readInt();
        score = reader.readLong();
    }
}
