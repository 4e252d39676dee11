/*
 * One reward or queue entry decoded by CityStatePacket.
 */
package com.belleria.war2victory.io.net.game;

/** 奖励数据 */
public final class RewardData {
	public long amount;
	public long id;

	public int kind;
	public String text;
}
