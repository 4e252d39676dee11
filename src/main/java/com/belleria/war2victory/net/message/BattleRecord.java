package com.belleria.war2victory.net.message;

/**
 * One record of the 999 reply, in wire order (BattleReportMessage).
 */
public final class BattleRecord {
	public long recordId;
	public String playerName;
	public int level;
	public int rank;
	public int victories;
	public int defeats;
	public int kills;
	public int losses;
	public int attack;
	public int defense;
	public int health;
	public int score;
}
