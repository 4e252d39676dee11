package com.belleria.war2victory.c.b.messages;

/**
 * 队伍详细信息
 */
public final class TeamInfo extends Record {
	
	/** 队长头衔 */
	public String leaderTitle;
	
	/** 队长名 */
	public String leaderName;
	
	/** 首领头衔 */
	public String ownerTitle;
	
	/** 首领名 */
	public String ownerName;
	
}
