/*
 * Holds a timestamp set through setTimestamp for describe, and decodes a type-1 response of count
 * SoldierInfo entries read with readBrief.
 */
package com.belleria.war2victory.message.battle;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class TimestampMessage extends NetRequest {
    public int count;
    public ArrayList items;
    private long timestamp;

    public TimestampMessage() { this.messageType = 808; }

    @Override
    public final String describe() {
        // Timestamp 1500 gives "808,1500"; the timestamp reads 0 until setTimestamp is called.
        return this.messageType + "," + this.timestamp;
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
                this.count = reader.readInt();
                this.items = new ArrayList();
                int i = 0;
                // A count of zero or less leaves items empty; readBrief leaves each item's id and
                // name unset.
                while (i < this.count) {
                    SoldierInfo soldier = new SoldierInfo();
                    soldier.readBrief(reader);
                    this.items.add(soldier);
                    i++;
                }
            }
        }
    }
}
