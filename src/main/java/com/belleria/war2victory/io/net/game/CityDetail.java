/*
 * Stores one city reply's values as public fields, with no logic and no parsing of its own; the
 * owning packet writes into it.
 */
package com.belleria.war2victory.io.net.game;

import java.util.ArrayList;

/**
 * Holds what CityInfoPacket (1148) reads, refilled on each reply. The owner field is the packet that created it.
 */
public final class CityDetail {
	public int finished;
	public int stageIndex;
	public int maxHp;
	public int leftScore;
	public int rightScore;
	public String leftName;
	public int leftRank;
	public int leftMinValue;
	public int leftVariant;
	public String rightName;
	public int rightRank;
	public int rightMinValue;
	public int rightVariant;
	public String leftHint;
	public int terrainType;
	public int terrainLevel;
	public int side;
	public String rightHint;
	public int panelX;
	public int panelY;
	public int panelWidth;
	public int panelHeight;
	public int countdownMillis;
	public String note;
	public int leftStatCount;
	/**
	 * Both lists start empty rather than null, so they can be read before any reply arrives; the
	 * raw type leaves the element type to the code that fills them, and nothing here ties the
	 * counts to the list sizes.
	 */
	public ArrayList leftStats = new ArrayList();
	public int rightStatCount;
	public ArrayList rightStats = new ArrayList();
	public byte endFlag;

	final CityInfoPacket owner;

	public CityDetail(CityInfoPacket p) {
		owner = p;
	}
}
