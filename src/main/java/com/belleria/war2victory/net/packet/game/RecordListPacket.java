/*
 * Decodes the reply to message type 504 into ItemRecord entries that are read inline rather than
 * through ItemRecord.readFrom. On result 1 a signed count byte sets how many records follow; other
 * results leave items unchanged.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class RecordListPacket extends NetRequest
{
    public byte       count;
    public ArrayList  items;

    public RecordListPacket() {
        this.messageType = 504;
    }

    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            case 1: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                this.count = inS.readByte();
                // A negative count byte floors the capacity at 0 and skips the loop.
                this.items = new ArrayList(Math.max(0, (int)this.count));
                for (int index = 0; index < this.count; ++index) {
                    final ItemRecord obj = new ItemRecord();
                    // The inline layout ends at expireTime, with no updateTime long, so readFrom
                    // cannot be swapped in here without misaligning every following record.
                    // updateTime stays 0.
                    obj.key = inS.readLong();
                    obj.kind = inS.readInt();
                    obj.label = inS.readString();
                    obj.level = inS.readInt();
                    obj.count = inS.readInt();
                    obj.rank = inS.readInt();
                    obj.expireTime = inS.readLong();
                    this.items.add(obj);
                }
                break;
            }
        }
    }
}
