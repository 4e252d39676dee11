/*
 * Public fields hold the values of one reply, each side's stat list stored beside a separate count
 * that nothing here ties to the list's size, so both must be set together.
 */
package com.belleria.war2victory.net.message2;

import java.util.ArrayList;

/**
 * Holds what CityInfoPacket (1108) reads, refilled on each reply. The owner field is the packet that created it.
 */
public final class CityData {
	public int state;
	public int level;
	public int totalHp;
	public int myValue;
	public int enemyValue;
	public String myName;
	public int myRank;
	public int myMinValue;
	public int myVariant;
	public String enemyName;
	public int enemyRank;
	public int enemyMinValue;
	public int enemyVariant;
	public String myHint;
	public int battleType;
	public int cityLevel;
	public int side;
	public String enemyHint;
	public int panelX;
	public int panelY;
	public int panelWidth;
	public int panelHeight;
	public int durationMs;
	public String note;
	public int myStatCount;
	/**
	 * The lists are raw ArrayLists created with the object, so their element type is not checked
	 * at compile time.
	 */
	public ArrayList myStats = new ArrayList();
	public int enemyStatCount;
	public ArrayList enemyStats = new ArrayList();
	public byte finished;

	/**
	 * Set once in the constructor, so a CityData stays bound to one packet.
	 */
	final CityInfoPacket owner;

	public CityData(CityInfoPacket p) {
		owner = p;
	}
}
