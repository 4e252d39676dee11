/*
 * Handles message type 512, whose describe reports key, kind and count from position.
 * parseResponse reads tier and version on result 0. On result 1 it replaces position with a
 * freshly decoded ItemRecord.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class PositionRecordPacket extends NetRequest
{
    public int        tier;
    public int        version;
    public ItemRecord position;
    
    public PositionRecordPacket() {
        this.messageType = 512;
    }
    
    @Override
    public final String describe() {
        // position is dereferenced directly, so it must be non-null before describe runs. In this
        // class only a result-1 parse assigns it; otherwise the caller must.
        return new StringBuilder().append(this.messageType).append(",").append(this.position.key).append(",").append(this.position.kind).append(",").append(this.position.count).toString();
    }
    
    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            case 0: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                this.tier = inS.readInt();
                this.version = inS.readInt();
                break;
            }
            case 1: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                (this.position = new ItemRecord()).readFrom(inS);
                break;
            }
        }
    }
}
