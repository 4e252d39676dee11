package com.belleria.war2victory.net.info;

import com.belleria.war2victory.io.ByteReader;

public final class PlayerInfo {

    /** 玩家ID */
    public int playerId;

    /** 名称 */
    public String playerName;

    /** 所在公会 */
    public String guildName;

    /** 等级 */
    public int level;

    /** 积分 */
    public int score;

    /** 战斗力 */
    public int power;

    /** VIP */
    public int vip;

    /** 排名 */
    public int rank;

    /** 自定义称号 */
    public String title;

    /** Star flags of the server list row (ItemListAdapter); no reply field carries them. */
    public int secondStar;
    public int thirdStar;

    /**
     * Reads nine fields in a fixed order from the reader's current position. It leaves the reader
     * just past the title, so the caller can keep reading whatever follows.
     */
    public PlayerInfo(ByteReader reader) {
        playerId = reader.readInt();
        playerName = reader.readString();
        guildName = reader.readString();
        level = reader.readInt();
        score = reader.readInt();
        power = reader.readInt();
        vip = reader.readInt();
        rank = reader.readInt();
        title = reader.readString();
    }
}
