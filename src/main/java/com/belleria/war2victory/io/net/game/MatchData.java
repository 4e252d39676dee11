/*
 * Match details filled by DetailPacket: name, time, host and guest.
 */
package com.belleria.war2victory.io.net.game;

/** 赛事详情 */
public final class MatchData {
	public String guest;

	public long id;

	public String host;
	public String name;
	public long time;
}
