/*
 * Stores one timestamp: setTimestamp() sets it, describe() renders it after type 1817, and
 * parseResponse() on status 1 overwrites it with a long read from the "data" bytes.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class TimeStamp extends NetRequest {
    long timestamp;
    
    public TimeStamp() {
        messageType = 1817;
    }
    
    @Override
    public final String describe() {
        return messageType + "," + timestamp;
    }
    
    public final void setTimestamp(long timeStamp) {
        timestamp = timeStamp;
    }
    
    @Override
    public final void parseResponse(PropertyTable table, int status) {
        switch (status) {
        case 1:
            final byte[] byteArray = table.getByteArray("data");
            final ByteReader getData = new ByteReader(byteArray);
            // The reply replaces whatever setTimestamp() stored, so later describe() calls show
            // the server's value.
            this.timestamp = getData.readLong();
            break;
        }
    }
}
