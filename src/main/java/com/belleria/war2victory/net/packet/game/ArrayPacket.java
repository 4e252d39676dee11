/*
 * Decodes the reply to message type 523 into a list of ArrayEntry rows followed by a trailing mode
 * byte. On result 1, parseResponse reads the "data" bytes in one pass: a signed count byte, then
 * that many fixed-layout entries, then mode. Any other result leaves every field as it was.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ArrayPacket extends NetRequest
{
    public byte       count;
    public byte       mode;
    public ArrayList  entries;
    
    public ArrayPacket() {
        this.messageType = 523;
    }
    
    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            case 1: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                this.count = inS.readByte();
                // The count is a signed byte, so a value such as -3 gives capacity 0, the loop
                // runs no times and the list stays empty.
                this.entries = new ArrayList(Math.max(0, (int)this.count));
                for (int index = 0; index < this.count; ++index) {
                    final ArrayEntry obj = new ArrayEntry();
                    // Each entry is read inline as long id, three strings (name, guild, title),
                    // long time, six ints and a state byte.
                    obj.id = inS.readLong();
                    obj.name = inS.readString();
                    obj.guild = inS.readString();
                    obj.title = inS.readString();
                    obj.time = inS.readLong();
                    obj.level = inS.readInt();
                    obj.rank = inS.readInt();
                    obj.score = inS.readInt();
                    obj.flag = inS.readInt();
                    obj.gold = inS.readInt();
                    obj.food = inS.readInt();
                    obj.state = inS.readByte();
                    this.entries.add(obj);
                }
                // mode comes after the last entry, so it lands correctly only if each entry
                // consumed exactly the fields above, in this order.
                this.mode = inS.readByte();
                break;
            }
        }
    }
}
