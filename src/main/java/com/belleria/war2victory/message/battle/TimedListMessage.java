/*
 * Decodes two response shapes: type 0 carries only a long stamp, while type 1 carries the stamp,
 * then count StateInfo entries read with readShort, then flag and level ints.
 */
package com.belleria.war2victory.message.battle;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class TimedListMessage extends NetRequest {
    public long stamp;
    public int count;
    public int flag;
    public int level;
    public ArrayList items;
    public long total;

    public TimedListMessage() { this.messageType = 805; }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        switch (type) {
            case 0: {
                byte[] data = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                this.stamp = reader.readLong();
                // Type 0 updates stamp alone; items, count, flag and level keep their earlier
                // values.
                break;
            }
            case 1: {
                byte[] data = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                this.stamp = reader.readLong();
                this.count = reader.readInt();
                this.items = new ArrayList();
                int i = 0;
                while (i < this.count) {
                    StateInfo info = new StateInfo();
                    info.readShort(reader);
                    this.items.add(info);
                    i++;
                }
                // flag and level follow the list, so every entry must be consumed before they can
                // be read.
                this.flag = reader.readInt();
                this.level = reader.readInt();
            }
        }
    }
}
