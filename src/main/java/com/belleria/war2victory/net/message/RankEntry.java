/*
 * Holds one ranking row as filled in by RankList, kept in public fields.
 */
package com.belleria.war2victory.net.message;

public final class RankEntry
{
	public String	playerName;
	public long		score;
	public int		rank;
	public long		exp;
	public byte		tier;
	public long		power;

}
