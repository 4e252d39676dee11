/*
 * Decodes the reply to message type 514. On result 1 it reads an int kind, then a long time, from
 * the "data" bytes; on any other result both fields keep their previous values.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class CounterPacket extends NetRequest
{
    public int  kind;
    public long time;
    
    public CounterPacket() {
        this.messageType = 514;
    }
    
    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            case 1: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                this.kind = inS.readInt();
                this.time = inS.readLong();
                break;
            }
        }
    }
}
