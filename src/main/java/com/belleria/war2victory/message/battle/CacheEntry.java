/*
 * Only public fields with no logic, so every value is whatever the code reading the reply stores;
 * the three lists are raw and stay null until assigned.
 */
package com.belleria.war2victory.message.battle;

import java.util.List;

/**
 * One entry of the 813 reply (RecordTable), with its three sublists, in wire order.
 */
public final class CacheEntry {
	public int id;
	public int type;
	public String name;
	public String description;
	public int level;
	public int gold;
	public int food;
	public int wood;
	public int stone;
	public int memberCount;
	/**
	 * memberCount is a separate field, and nothing here ties it to members.size().
	 */
	public List members;
	public int unitCount;
	public List units;
	public int itemCount;
	public List items;
	public long timestamp;
	public int cost;
	public int duration;
	public int rewardGold;
	public int rewardFood;
	public int rewardWood;
	public int rewardStone;
	public int rangeA;
	public int rangeB;
	public int rangeC;
	public int rangeD;
	public int rangeE;
	public int rangeF;
}
