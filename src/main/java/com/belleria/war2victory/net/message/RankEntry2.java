/*
 * A plain holder for one row of the list that RankListMessage decodes.
 */
package com.belleria.war2victory.net.message;

public final class RankEntry2 {
    public int rank;
    public String guild;
    public byte status;
    public int score;
    public int level;
    public long playerId;
    public String playerName;
}
