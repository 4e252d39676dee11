/*
 * Requests a troop list under message type 2101, with type and a page size of 20 in describe, and
 * parses the reply into TroopEntry objects. The constructor sets slotIndex and targetIndex to -1
 * and lastTime to 0.
 */
package com.belleria.war2victory.city2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class TroopListPacket extends NetRequest {
    public int type;
    public long lastTime;
    public int targetIndex;
    public int total;
    public int slotIndex;
    public int count;
    public int page;
    public ArrayList troops;
    public long updateTime;

    public TroopListPacket() {
        this.lastTime = 0L;
        this.slotIndex = -1;
        this.targetIndex = -1;
        this.messageType = 2101;
    }

    @Override
    public final String describe() {
        return messageType + "," + type + ",20";
    }

    @Override
    public final void parseResponse(PropertyTable response, int status) {
        if(status == 1) {
            byte[] data = response.getByteArray("data");
            ByteReader reader = new ByteReader(data);
            // The header starts with a long updateTime, followed by the page, total and count
            // ints. Each TroopEntry then reads its own row from the same reader.
            this.updateTime = reader.readLong();
            this.page = reader.readInt();
            this.total = reader.readInt();
            this.count = reader.readInt();
            this.troops = new ArrayList(this.count);

            for(int i = 0; i < this.count; i++) {
                TroopEntry entry = new TroopEntry();
                entry.readFrom(reader);
                this.troops.add(entry);
            }
        }
    }
}
