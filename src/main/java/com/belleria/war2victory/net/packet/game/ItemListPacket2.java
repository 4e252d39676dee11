/*
 * Decodes the reply to message type 502 into a list of ItemRecord entries. On result 1 a signed
 * count byte is read, then each record is filled by ItemRecord.readFrom, which consumes the
 * record's full layout from the shared reader.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ItemListPacket2 extends NetRequest
{
    public byte       count;
    public ArrayList  items;

    public ItemListPacket2() {
        this.messageType = 502;
    }

    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            case 1: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                this.count = inS.readByte();
                // items is replaced by a new list on every successful parse, so a reference taken
                // earlier still holds the old entries. A negative count gives an empty list.
                this.items = new ArrayList(Math.max(0, (int)this.count));
                for (int index = 0; index < this.count; ++index) {
                    final ItemRecord itemRecord = new ItemRecord();
                    itemRecord.readFrom(inS);
                    this.items.add(itemRecord);
                }
                break;
            }
        }
    }
}
