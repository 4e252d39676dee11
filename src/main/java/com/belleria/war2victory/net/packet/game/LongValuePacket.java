/*
 * Carries message type 505. stamp appears in describe's comma-joined text, and on result 1
 * parseResponse reads one long from "data" into value.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class LongValuePacket extends NetRequest
{
    public long stamp;
    public long value;
    
    public LongValuePacket() {
        this.messageType = 505;
    }
    
    @Override
    public final String describe() {
        // For example, messageType 505 and stamp 42 give "505,42". stamp is never written in this
        // class, so callers set it before describe.
        return new StringBuilder().append(this.messageType).append(",").append(this.stamp).toString();
    }
    
    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            case 1: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                this.value = inS.readLong();
                break;
            }
        }
    }
}
