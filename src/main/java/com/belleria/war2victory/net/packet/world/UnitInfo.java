/*
 * Holds the fields of one unit and is shared by many packets, each of which fills only the fields
 * its reply carries. read() decodes the full layout: base stats, a counted list of PropEntry
 * items, a counted list of SlotInfo items each with its own Unit, and five shorts that are added
 * to five base stats read earlier. readBrief() reads the same leading stats without the lists and
 * takes those five stats as sent.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.c.b.protocol.Unit;

import java.util.ArrayList;

public final class UnitInfo {
	public long id;
	public String name;
	public int level;
	public int power;
	public int hp;
	public int attack;
	public int defense;
	public int range;
	public int armor;
	public int mobility;
	public int morale;
	public int rank;
	public String title;
	public int typeCode;
	public int cost;
	public int stars;
	public int sizeClass;
	public int kind;
	public short rawA;
	public short rawB;
	public short rawC;
	public short rawD;
	public short rawE;
	public int reserved;
	public int slotCount;
	public ArrayList slots;
	public int score;
	public int mode;
	public int variant;
	public int param;
	public long unitExpiry;
	public int subKey;
	public int subLevel;
	public int subValue;
	public String subName;
	public int tail;
	public int propCount;
	public ArrayList props;
	public int slotBase;
	public int extraY;
	public int extraCount;
	// Filled by the building lists of CityDetailPacket and the city2 item pages.
	public int unitId;
	public int posX;
	public int posY;
	public int flag;
	public int amount;
	public int duration;
	public byte state;
	
	public final void read(ByteReader bytereader) {
		id = bytereader.readLong();
		kind  = bytereader.readInt();
		name = bytereader.readString();
		level = bytereader.readInt();
		power = bytereader.readInt();
		attack = bytereader.readInt();
		mobility = bytereader.readInt();
		hp = bytereader.readInt();
		// These three base values are held in locals because the shorts that adjust them arrive
		// only after the props and slots lists.
		int baseDefense = bytereader.readInt();
		int baseRange = bytereader.readInt();
		int baseArmor = bytereader.readInt();
		morale = bytereader.readInt();
		rank = bytereader.readInt();
		extraY = bytereader.readInt();
		int baseSizeClass = bytereader.readInt();
		int baseCost = bytereader.readInt();
		extraCount = bytereader.readInt();
		props = new ArrayList();
		// extraCount keeps its value in the field after the loop. A zero or negative count gives
		// an empty props list.
		for (int index = 0; index < extraCount; index++) {
			PropEntry propentry = new PropEntry();
			propentry.key  = bytereader.readInt();
			propentry.label = bytereader.readString();
			propentry.amount = bytereader.readInt();
			propentry.note = bytereader.readString();
			props.add(propentry);
		}
		slotCount = bytereader.readInt();
		slots = new ArrayList();
		slotBase = 0;
		for (int index = 0; index < slotCount; index++) {
			SlotInfo slotinfo = new SlotInfo();
			int slotIndex = slotBase;
			// On the wire, each slot interleaves Unit fields and slot fields, so the Unit is
			// created first and both objects are filled in the payload's order.
			slotinfo.unit = new Unit();
			slotinfo.unit.id = bytereader.readLong();
			slotinfo.unit.name = bytereader.readString();
			slotinfo.unit.quality = bytereader.readInt();
			slotinfo.unit.level = bytereader.readInt();
			slotinfo.unit.state = bytereader.readByte();
			slotinfo.slotNo  = bytereader.readInt();
			slotinfo.slotC = bytereader.readInt();
			slotinfo.slotType = bytereader.readInt();
			slotinfo.slotB   = bytereader.readInt();
			slotinfo.slotA   = bytereader.readInt();
			slotinfo.slotLevel = bytereader.readInt();
			slotinfo.unit.progress = bytereader.readInt();
			slotinfo.unit.description = bytereader.readString();
			slotinfo.unit.category = bytereader.readByte();
			slotinfo.unit.size = bytereader.readByte();
			slotinfo.slotCount = bytereader.readInt();
			slotinfo.slotFlag = bytereader.readInt();
			slotinfo.unit.nickname = bytereader.readString();
			slotinfo.unit.nickname.length();
			slots.add(slotinfo);
		}
		reserved = bytereader.readInt();
		rawA = bytereader.readShort();
		rawB = bytereader.readShort();
		rawC = bytereader.readShort();
		rawD = bytereader.readShort();
		rawE = bytereader.readShort();
		// Each final stat is its base plus an adjustment. For example, a base defense of 40 with
		// rawA of -5 gives 40 + -5 = 35. The raw shorts also stay in their own fields.
		defense = baseDefense + rawA;
		range = baseRange + rawB;
		armor = baseArmor + rawC;
		sizeClass = baseSizeClass + rawD;
		cost = baseCost + rawE;
	}
	
	/**
	 * Reads the same first sixteen fields as read() but stops after cost, with no props, slots or
	 * adjustments. defense, range, armor, sizeClass and cost are therefore taken exactly as sent.
	 */
	public final void readBrief(ByteReader bytereader) {
		id = bytereader.readLong();
		kind   = bytereader.readInt();
		name  = bytereader.readString();
		level  = bytereader.readInt();
		power = bytereader.readInt();
		attack = bytereader.readInt();
		mobility = bytereader.readInt();
		hp = bytereader.readInt();
		defense = bytereader.readInt();
		range = bytereader.readInt();
		armor = bytereader.readInt();
		morale = bytereader.readInt();
		rank = bytereader.readInt();
		extraY = bytereader.readInt();
		sizeClass = bytereader.readInt();
		cost = bytereader.readInt();
	}
}
