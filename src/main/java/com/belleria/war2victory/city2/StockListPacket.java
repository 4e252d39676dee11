/*
 * Requests a stock list under message type 2109 and reads each reply row into a MapEntry, using
 * its width, height, type and extra fields. describe joins the type, mode and a page size of 20.
 * The constructor sets targetId and selectedIndex to -1 and lastTime to 0.
 */
package com.belleria.war2victory.city2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.MapEntry;

import java.util.ArrayList;

public final class StockListPacket extends NetRequest {
    public int targetId;
    public long lastTime;
    public int total;
    public int selectedIndex;
    public int page;
    public ArrayList list;
    public int count;
    public int mode;

    public StockListPacket() {
        this.lastTime = 0L;
        this.targetId = -1;
        this.selectedIndex = -1;
        this.messageType = 2109;
    }

    @Override
    public final String describe() {
        return messageType + "," + mode + ",20";
    }

    @Override
    public final void parseResponse(PropertyTable response, int status) {
        if(status == 1) {
            byte[] data = response.getByteArray("data");
            ByteReader reader = new ByteReader(data);
            this.page = reader.readInt();
            this.total = reader.readInt();
            this.count = reader.readInt();
            // The header is read in the order page, total, count; list is then replaced with a new
            // list, so earlier lists are left as they were.
            this.list = new ArrayList(this.count);

            for(int i = 0; i < this.count; i++) {
                MapEntry entry = new MapEntry();
                // Row layout: posY, width, count, two strings for label and extra, then ownerId,
                // type and height as ints.
                entry.posY = reader.readInt();
                entry.width = reader.readInt();
                entry.count = reader.readInt();
                entry.label = reader.readString();
                entry.extra = reader.readString();
                entry.ownerId = reader.readInt();
                entry.type = reader.readInt();
                entry.height = reader.readInt();
                list.add(entry);
            }
        }

    }
}
