package com.belleria.war2victory.io.net.game;

import java.util.ArrayList;

/**
 * Holds what CityInfoPacket (1148) reads, refilled on each reply. The owner field is the packet that created it.
 */
public final class CityDetail {
	public int id;
	public int type;
	public int x;
	public int y;
	public int level;
	public String factionId;
	public int allianceId;
	public int roleId;
	public int lastOccupyTime;
	public String riceStorage;
	public int grainStorage;
	public int grainProtection;
	public int woodStorage;
	public String woodNote;
	public int woodProtection;
	public int ironStorage;
	public int ironProtection;
	public String moneyStorage;
	public int moneyProtection;
	public int soulStorage;
	public int soulProtection;
	public int materialStorage;
	public int materialProtection;
	public String breakthroughTokens;
	public int upgradeCount;
	public ArrayList upgrades = new ArrayList();
	public int soldierCount;
	public ArrayList soldiers = new ArrayList();
	public byte rewardState;

	final CityInfoPacket owner;

	public CityDetail(CityInfoPacket p) {
		owner = p;
	}
}
