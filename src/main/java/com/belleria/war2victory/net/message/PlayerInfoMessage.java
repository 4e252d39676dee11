/*
 * Request 960 sends an index and decodes the reply into a new MapEntry stored in info. The entry
 * is built fully before info is assigned, so this method never leaves info pointing at a
 * half-filled object.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class PlayerInfoMessage extends NetRequest {
    private int index;
    public MapEntry info;

    public PlayerInfoMessage() {
        messageType = 960;
    }

    @Override
    public final String describe() {
        // An index of 5 gives "960,5" with no trailing comma.
        return messageType + "," + index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        byte[] data;
        ByteReader reader;
        MapEntry entry;
        switch (type) {
            case 1:
                data = table.getBytes("data");
                reader = new ByteReader(data);
                // Fields are read in wire order: three strings, two ints, an int for posX, a long,
                // a string, then three ints.
                entry = new MapEntry();
                entry.label = reader.readString();
                entry.extra = reader.readString();
                entry.tag = reader.readString();
                entry.ownerId = reader.readInt();
                entry.level = reader.readInt();
                entry.posX = reader.readInt();
                entry.time = reader.readLong();
                entry.ownerName = reader.readString();
                entry.param = reader.readInt();
                // The int is narrowed to a byte, which keeps only its low eight bits, so 300
                // becomes 44.
                entry.flag2 = (byte) reader.readInt();
                entry.value = reader.readInt();
                info = entry;
                break;
        }
    }
}
