/*
 * Decodes one ranking entry of six fields from a ByteReader and leaves the reader at the next
 * entry, so RankListPacket can read entries back to back.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;

public final class RankEntry3 {
    public long playerId;
    public String playerName;
    public int level;
    public long score;
    public String guildName;
    public long timestamp;

    public RankEntry3(ByteReader br) {
        playerId = br.readLong();
        playerName = br.readString();
        level = br.readInt();
        score = br.readLong();
        guildName = br.readString();
        timestamp = br.readLong();
    }
}
