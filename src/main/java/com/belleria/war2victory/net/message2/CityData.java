package com.belleria.war2victory.net.message2;

import java.util.ArrayList;

/**
 * Holds what CityInfoPacket (1108) reads, refilled on each reply. The owner field is the packet that created it.
 */
public final class CityData {
	public int population;
	public int food;
	public int wood;
	public int stone;
	public int gold;
	public String ownerName;
	public int troops;
	public int morale;
	public int defense;
	public String cityName;
	public int walls;
	public int towers;
	public int farms;
	public String market;
	public int barracks;
	public int stables;
	public int workshops;
	public String tag;
	public int forge;
	public int temple;
	public int library;
	public int harbor;
	public int granary;
	public String label;
	public int buildingCount;
	public ArrayList buildings = new ArrayList();
	public int unitCount;
	public ArrayList units = new ArrayList();
	public byte status;

	final CityInfoPacket owner;

	public CityData(CityInfoPacket p) {
		owner = p;
	}
}
