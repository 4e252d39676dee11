/*
 * Holds a timestamp set through setTimestamp and reported by describe, and decodes a type-1
 * response of a counted SoldierInfo list followed by three ints.
 */
package com.belleria.war2victory.message.battle;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class TimestampListMessage extends NetRequest {
    public int first;
    public int second;
    public int third;
    public int total;
    public ArrayList items;
    private long timestamp;

    public TimestampListMessage() { this.messageType = 809; }

    @Override
    public final String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.messageType);
        sb.append(',');
        sb.append(this.timestamp);
        // For timestamp 1500 this gives "809,1500".
        return sb.toString();
    }

    public final void setTimestamp(long ts) {
        this.timestamp = ts;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        switch (type) {
            case 1: {
                byte[] data = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                // Here second is the list length, read before the list.
                this.second = reader.readInt();
                this.items = new ArrayList();
                int i = 0;
                while (i < this.second) {
                    SoldierInfo soldier = new SoldierInfo();
                    // readBrief leaves id and name unset on each item.
                    soldier.readBrief(reader);
                    this.items.add(soldier);
                    i++;
                }
                // The trailing ints arrive as third, then first, then total, so the field names do
                // not follow wire order.
                this.third = reader.readInt();
                this.first = reader.readInt();
                this.total = reader.readInt();
            }
        }
    }
}
