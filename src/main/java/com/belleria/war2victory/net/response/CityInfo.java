/*
 * Reads one city record from a ByteReader in a fixed order: id, name, owner name and a level byte,
 * then a counted run of UnitInfo and a counted run of BuildingInfo. Each nested read takes its own
 * bytes in turn. The lists stay null until read runs.
 */
package com.belleria.war2victory.net.response;

import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;
import java.util.List;

public final class CityInfo {
	public CityInfo(){}
	
	public final int getCityId() {
		return this.cityId;
	}

	public final void read(ByteReader reader) {
		this.cityId = reader.readInt();
		this.cityName = reader.readString();
		this.ownerName = reader.readString();
		this.level = reader.readByte();
		
		// Example: a count of 2 makes two UnitInfo reads, each taking a string, a byte and an int.
		// A count of zero or less leaves an empty list.
		this.unitCount = reader.readInt();
		this.units = new ArrayList();
		for (int i = 0; i < this.unitCount; ++i) {
			UnitInfo unit = new UnitInfo();
			unit.read(reader);
			this.units.add(unit);
		}
		
		// Read only after every unit, since the building count follows the last unit's bytes.
		this.buildingCount = reader.readInt();
		this.buildings = new ArrayList();
		for (int i = 0; i < this.buildingCount; ++i) {
			BuildingInfo building = new BuildingInfo();
			building.read(reader);
			this.buildings.add(building);
		}
	}

	public final byte getLevel() {
		return this.level;
	}
	
	public final List getUnits() {
		return this.units;
	}
	
	public final List getBuildings() {
		return this.buildings;
	}
	
	private int cityId;
	private String cityName;
	private String ownerName;
	private byte level;
	private int unitCount;
	private List units;
	private int buildingCount;
	private List buildings;
}
