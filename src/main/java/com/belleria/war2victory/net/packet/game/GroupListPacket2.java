/*
 * Decodes the reply to message type 503. On result 1 it reads an int type, a signed count byte,
 * then that many ItemRecord entries. Each entry is parsed by ItemRecord.readFrom from the same
 * reader, so the stream advances record by record.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class GroupListPacket2 extends NetRequest
{
    public int        type;
    public byte       count;
    public ArrayList  items;

    public GroupListPacket2() {
        this.messageType = 503;
    }

    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            case 1: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                this.type = inS.readInt();
                this.count = inS.readByte();
                // A count byte of -1 or lower yields an empty list, because capacity is floored at
                // 0 and the loop condition fails at once.
                this.items = new ArrayList(Math.max(0, (int)this.count));
                for (int index = 0; index < this.count; ++index) {
                    final ItemRecord obj = new ItemRecord();
                    obj.readFrom(inS);
                    this.items.add(obj);
                }
                break;
            }
        }
    }
}
