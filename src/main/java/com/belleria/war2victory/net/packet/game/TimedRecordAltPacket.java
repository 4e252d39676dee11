/*
 * Handles message type 510. describe reports the time set by the caller. On result 1,
 * parseResponse decodes one ItemRecord into detail, creating a new object each time so an earlier
 * reference stays unchanged.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class TimedRecordAltPacket extends NetRequest
{
    public long       time;
    public ItemRecord detail;
    
    public TimedRecordAltPacket() {
        this.messageType = 510;
    }
    
    @Override
    public final String describe() {
        // Example: time 300 gives "510,300". The decoded detail is not part of this text.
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
