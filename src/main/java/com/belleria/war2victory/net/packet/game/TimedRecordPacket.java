/*
 * Handles message type 509. describe reports the time set by the caller, and on result 1
 * parseResponse replaces detail with a new ItemRecord decoded by readFrom; other results leave
 * detail as it was.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class TimedRecordPacket extends NetRequest
{
    public long       time;
    public ItemRecord detail;
    
    public TimedRecordPacket() {
        this.messageType = 509;
    }
    
    @Override
    public final String describe() {
        // Example: time 300 gives "509,300", which differs from the alternate packet only in the
        // type.
        return new StringBuilder().append(this.messageType).append(",").append(this.time).toString();
    }
    
    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            case 1: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                (this.detail = new ItemRecord()).readFrom(inS);
                break;
            }
        }
    }
}
