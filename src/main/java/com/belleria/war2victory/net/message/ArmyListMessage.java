/*
 * Requests an army list for a three-part position and decodes a version stamp followed by a
 * counted list of id and amount pairs. describe sends the message type, then x, y and z, for
 * example "998,4,7,1".
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ArmyListMessage extends NetRequest {

    public long version;
    public int entryCount;
    private int posX;
    private int posY;
    private int posZ;
    public ArrayList entries;

    public ArmyListMessage() {
        messageType = 998; // 0x3e6
        entries = new ArrayList();
    }

    @Override
    public final String describe() {
        return messageType + "," + posX
                + "," + posY + "," + posZ;
    }

    public final void setPosition(int x, int y, int z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    @Override
    public final void parseResponse(PropertyTable table, int id) {
        // Only reply code 1 is read; other codes keep the previous version and entries.
        switch (id) {
            case 1:
                byte data[] = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                version = reader.readLong();
                entryCount = reader.readInt();
                // entries is reused, so it is emptied first; a count of zero or less leaves it
                // empty.
                if (entries.size() > 0)
                    entries.clear();
                for (int i = 0; i < entryCount; i++) {
                    ArmyEntry entry = new ArmyEntry();
                    entry.entryId = reader.readInt();
                    entry.amount = reader.readInt();
                    entries.add(entry);
                }
                break;
        }
    }
}
