/*
 * Decodes map replies whose first byte selects the layout. A value of -1 carries a map name and a
 * short list of positioned entries. A value of 1 carries a single detailed entry with its own
 * children and optional trailing fields. Every value is read in sequence from one reader over the
 * "data" bytes, so each branch must match the reply byte for byte.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class MapInfoMessage extends NetRequest {
    public byte kind;
    public String mapName;
    public byte subType;
    public ArrayList objects;

    public MapInfoMessage() {
        messageType = 901; // 0x385
        objects = new ArrayList();
    }

    @Override
    public final void parseResponse(PropertyTable table, int code) {
        switch (code) {
            case 1:
                byte data[] = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                subType = reader.readByte();
                // objects is cleared before the branch, so a subtype other than -1 or 1 leaves it
                // empty.
                objects.clear();
                switch (subType) {
                    case -1: 
                        mapName = reader.readString();
                        kind = reader.readByte();
                        // kind is a signed byte, so the list holds at most 127 entries. Each entry
                        // reads Y, label, X, owner id and time, an order that differs from
                        // MapEntry.readHeader.
                        for (int i = 0; i < kind; i++) {
                            MapEntry entry = new MapEntry();
                            entry.posY = reader.readInt();
                            entry.label = reader.readString();
                            entry.posX = reader.readInt();
                            entry.ownerId = reader.readInt();
                            entry.time = reader.readLong();
                            objects.add(entry);
                        }
                        break;
                    case 1:
                        // Only one entry is produced for this layout.
                        MapEntry mapEntry = new MapEntry();
                        mapEntry.posY = reader.readInt();
                        mapEntry.label = reader.readString();
                        mapEntry.extra = reader.readString();
                        mapEntry.tag = reader.readString();
                        mapEntry.ownerId = reader.readInt();
                        mapEntry.level = reader.readInt();
                        mapEntry.posX = reader.readInt();
                        mapEntry.time = reader.readLong();
                        mapEntry.ownerName = reader.readString();
                        mapEntry.name = reader.readString();
                        mapEntry.childCount = reader.readInt();
                        mapEntry.children = new ArrayList();
                        // Children carry only a label, X and owner id; their other fields stay at
                        // their defaults.
                        for (int i = 0; i < mapEntry.childCount; i++) {
                            MapEntry childEntry = new MapEntry();
                            childEntry.label = reader.readString();
                            childEntry.posX = reader.readInt();
                            childEntry.ownerId = reader.readInt();
                            mapEntry.children.add(childEntry);
                        }
                        // typeCode picks an optional field: 1 adds an int param, 2 adds a string
                        // param2, and any other value adds nothing before the next byte.
                        mapEntry.typeCode = reader.readByte();
                        if(mapEntry.typeCode == 1)
                        	mapEntry.param = reader.readInt();
                        if(mapEntry.typeCode == 2)
                        	mapEntry.param2 = reader.readString();
                        // A flag2 equal to 1 means an int value follows; flag3 is always read
                        // last.
                        mapEntry.flag2 = reader.readByte();
                        if(mapEntry.flag2 == 1)
                        	mapEntry.value = reader.readInt();
                        mapEntry.flag3 = reader.readByte();
                        objects.add(mapEntry);
                        break;
                }

                break;
        }
    }
}
