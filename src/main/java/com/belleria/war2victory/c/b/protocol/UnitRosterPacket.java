/*
 * Parses the reply to message type 715 into Unit records read by Unit's ByteReader constructor and
 * keeps them in units plus one list per type group. Each grouped unit gets a slot number: type 3
 * gives 0, 6 gives 1, 4 gives 2, 5 gives 3, and 7, 10 or 11 give 4; other types stay only in units
 * with slot 0. findUnit searches units, or, when GameConfig.debugLevel is 6, the type3Items of
 * packet 3001 from NetManager. removeUnit undoes one add and lowers count.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.worldmap.MapDataPacket;

import java.util.ArrayList;

public final class UnitRosterPacket extends NetRequest {
	public String label;
	public ArrayList units;
	public ArrayList otherUnits;
	public ArrayList typeThreeUnits;
	public ArrayList typeFourUnits;
	public ArrayList typeFiveUnits;
	public ArrayList typeSixUnits;
	public short count;
	public int version;

	/**
	 * All six lists exist from construction and are cleared, not replaced, on each parse, so lists
	 * held by callers see the new contents.
	 */
	public UnitRosterPacket() {
		this.messageType = 715;
		units = new ArrayList();
		typeThreeUnits = new ArrayList();
		typeSixUnits = new ArrayList();
		typeFourUnits = new ArrayList();
		typeFiveUnits = new ArrayList();
		otherUnits = new ArrayList();
	}

	public final Unit findUnit(long id) {
		// The scan is bounded by count, which parseResponse sets and removeUnit lowers, not by
		// units.size().
		short count = this.count;
        MapDataPacket mdp = (MapDataPacket) NetManager.getInstance().getPacket(3001);
		int j;
        Unit iconInfo;
        if(GameConfig.debugLevel != 6){
        	for (j = 0; j < count; j++) {
        		iconInfo = (Unit) units.get(j);
        		if (iconInfo.id == id)
        			return iconInfo;
        	}
        } else {
        	// This branch scans the first mdp.count entries of type3Items and matches ids the same
        	// way.
        	for (int i = 0; i < mdp.count; i++) {
        		iconInfo = (Unit) mdp.type3Items.get(i);
        		if (iconInfo.id == id)
        			return iconInfo;
        	}
        }

		return null;
	}

	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
		case 1:
			units.clear();
			typeThreeUnits.clear();
			typeSixUnits.clear();
			typeFourUnits.clear();
			typeFiveUnits.clear();
			otherUnits.clear();
			byte abyte0[] = propertytable.getByteArray("data");
			ByteReader dataInputStream = new ByteReader(abyte0);
			version = dataInputStream.readInt();
			// count is a signed short, so up to 32767 units; a negative value reads none.
			count = dataInputStream.readShort();

			for (int i = 0; i < count; i++) {
				Unit iconInfo;
				units.add(iconInfo = new Unit(dataInputStream));
				switch (iconInfo.type) {
				case 3: // '\003'
					iconInfo.slot = 0;
					typeThreeUnits.add(iconInfo);
					break;

				case 6: // '\006'
					iconInfo.slot = 1;
					typeSixUnits.add(iconInfo);
					break;

				case 4: // '\004'
					iconInfo.slot = 2;
					typeFourUnits.add(iconInfo);
					break;

				case 5: // '\005'
					iconInfo.slot = 3;
					typeFiveUnits.add(iconInfo);
					break;

                case 7:
                case 10:
                case 11:
                    iconInfo.slot = 4;
                    otherUnits.add(iconInfo);
                    break;
				}
			}
			// label follows the last unit record, so it can only be read after every Unit
			// constructor has used up its bytes.
			label = dataInputStream.readString();
			break;

		default:
			return;
		}
	}

	/**
	 * ArrayList.remove matches by equals, which Unit does not override, so only this exact object
	 * is removed from its type list and from units.
	 */
	public final void removeUnit(Unit iconinfo) {
		switch (iconinfo.type) {
		case 3: // '\003'
			typeThreeUnits.remove(iconinfo);
			break;

		case 6: // '\006'
			typeSixUnits.remove(iconinfo);
			break;

		case 4: // '\004'
			typeFourUnits.remove(iconinfo);
			break;

		case 5: // '\005'
			typeFiveUnits.remove(iconinfo);
			break;

		case 7: // '\007'
		case 10:
		case 11:
			otherUnits.remove(iconinfo);
			break;
		}
		units.remove(iconinfo);
		// count drops by one on every call, whether or not the unit was in the lists.
		count--;
	}
}
