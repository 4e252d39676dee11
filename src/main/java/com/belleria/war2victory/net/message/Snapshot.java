/*
 * Builds a full state snapshot from one ByteReader in a single constructor pass. It reads a
 * version, a name and six ints from gold to population. Next come three counted lists, buildings,
 * armies and cities, whose entries are built by constructors given this snapshot and the same
 * reader. Last it reads a timestamp and twelve ints. Every entry gets this snapshot as its owner
 * while the snapshot is still being filled.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class Snapshot {
	public ArrayList buildings;
	public int capacity;
	public ArrayList cities;
	public int defense;
	public int durability;
	public int extra;
	public int flags;
	public int food;
	public int gold;
	public int iron;
	public int level;
	public int morale;
	public String name;
	public int ownerId;
	public int attack;
	public int population;
	public int research;
	public int speed;
	public int stone;

	public int tick;
	public long timestamp;
	public int version;

	public int wood;

	public ArrayList armies;
	
	public Snapshot(final ByteReader reader) {
        this.buildings = new ArrayList();
        this.armies = new ArrayList();
        this.cities = new ArrayList();
        this.version = reader.readInt();
        this.name = reader.readString();
        this.gold = reader.readInt();
        this.food = reader.readInt();
        this.wood = reader.readInt();
        this.stone = reader.readInt();
        this.iron = reader.readInt();
        this.population = reader.readInt();
        final int buildingCount = reader.readInt();
        this.buildings.clear();
        // Each BuildingEntry reads its own id, name and count. After this loop the reader is
        // therefore positioned at the army count.
        for (int b = 0; b < buildingCount; ++b) {
            final BuildingEntry building = new BuildingEntry(this, reader);
            this.buildings.add(building);
        }
        final int armyCount = reader.readInt();
        this.armies.clear();
        for (int i = 0; i < armyCount; ++i) {
            // NamedEntry and GroupEntry also read from the shared reader. The counts and values
            // that follow are only read correctly if each entry reads exactly its own bytes.
            final NamedEntry army = new NamedEntry(this, reader);
            this.armies.add(army);
        }
        final int cityCount = reader.readInt();
        this.cities.clear();
        for (int j = 0; j < cityCount; ++j) {
            final GroupEntry city = new GroupEntry(this, reader);
            this.cities.add(city);
        }
        // The tail is read in wire order, which differs from the order the fields are declared in.
        // Rearranging these reads would misassign every value after the change.
        this.timestamp = reader.readLong();
        this.ownerId = reader.readInt();
        this.capacity = reader.readInt();
        this.level = reader.readInt();
        this.morale = reader.readInt();
        this.durability = reader.readInt();
        this.speed = reader.readInt();
        this.defense = reader.readInt();
        this.attack = reader.readInt();
        this.research = reader.readInt();
        this.tick = reader.readInt();
        this.flags = reader.readInt();
        this.extra = reader.readInt();
    }
}
