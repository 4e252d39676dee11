/*
 * Request 961 sends a page number and decodes a reply with ten long totals followed by three
 * counted sections: units, buildings as int pairs, and regions. Each region carries its own nested
 * counted list of cells. The three lists are created once in the constructor and cleared at the
 * start of their section, so the list objects stay the same across parses while their contents are
 * replaced. Every value is read in a fixed order from one ByteReader, so reading one field too
 * many or too few shifts every later section.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ResourceStatusMessage extends NetRequest {
    private int page;
    public long amount;
    public long capacity;
    public long output;
    public long upkeep;
    public long income;
    public long expense;
    public long bonus;
    public long limit;
    public long reserve;
    public long balance;
    public ArrayList units;
    public ArrayList buildings;
    public ArrayList regions;

    public ResourceStatusMessage() {
        units = new ArrayList();
        buildings = new ArrayList();
        regions = new ArrayList();
        messageType = 961;
    }

    @Override
    public final String describe() {
        // A page of 2 gives "961,2,".
        return messageType + "," + page + ",";
    }

    public final void setPage(int page) {
        this.page = page;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        byte[] data;
        ByteReader reader;
        int unitIndex;
        UnitEntry unit;
        int buildingIndex;
        PairEntry pair;
        int regionIndex;
        RegionEntry region;
        int cellCount;
        int cellIndex;
        PairEntry cell;
        switch (type) {
            case 1:
                data = table.getBytes("data");
                reader = new ByteReader(data);
                // The ten longs come first with no count, so their order here must match the
                // sender's order exactly.
                amount = reader.readLong();
                capacity = reader.readLong();
                output = reader.readLong();
                upkeep = reader.readLong();
                income = reader.readLong();
                expense = reader.readLong();
                bonus = reader.readLong();
                limit = reader.readLong();
                reserve = reader.readLong();
                balance = reader.readLong();
                // unitIndex is the unit loop index.
                unitIndex = 0;
                // unitCount is read before the list is cleared, and a count of zero or less leaves
                // units empty.
                int unitCount = reader.readInt();
                units.clear();
                while (unitIndex < unitCount) {
                    // Each unit is filled with ten values: a long id, a string name, then eight
                    // ints.
                    unit = new UnitEntry(this);
                    unit.id = reader.readLong();
                    unit.name = reader.readString();
                    unit.level = reader.readInt();
                    unit.count = reader.readInt();
                    unit.attack = reader.readInt();
                    unit.defense = reader.readInt();
                    unit.health = reader.readInt();
                    unit.speed = reader.readInt();
                    unit.load = reader.readInt();
                    unit.cost = reader.readInt();
                    units.add(unit);
                    unitIndex++;
                }
                buildingIndex = 0;
                // Each building is exactly two ints, and it uses PairEntry just as the region
                // cells do.
                int buildingCount = reader.readInt();
                buildings.clear();
                while (buildingIndex < buildingCount) {
                    pair = new PairEntry(this);
                    pair.first = reader.readInt();
                    pair.second = reader.readInt();
                    buildings.add(pair);
                    buildingIndex++;
                }
                regionIndex = 0;
                int regionCount = reader.readInt();
                regions.clear();
                while (regionIndex < regionCount) {
                    region = new RegionEntry(this);
                    region.id = reader.readInt();
                    region.name = reader.readString();
                    region.type = reader.readByte();
                    region.x = reader.readInt();
                    region.y = reader.readInt();
                    region.label = reader.readString();
                    region.text = reader.readString();
                    // This cell count belongs to the current region only and is read after the
                    // region's seven header fields. Its cells go into the region's own list, which
                    // starts empty for each new RegionEntry.
                    cellCount = reader.readInt();
                    cellIndex = 0;
                    while (cellIndex < cellCount) {
                        cell = new PairEntry(this);
                        cell.first = reader.readInt();
                        cell.second = reader.readInt();
                        region.cells.add(cell);
                        cellIndex++;
                    }
                    // The region is added only after its cells are read, so this loop never puts a
                    // region with a partial cell list into regions.
                    regions.add(region);
                    regionIndex++;
                }
                break;
        }
    }
}
