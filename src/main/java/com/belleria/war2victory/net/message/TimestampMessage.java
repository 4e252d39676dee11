/*
 * Request 944 sends a long timestamp and reads nothing from the reply.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class TimestampMessage extends NetRequest {
    private long timestamp;

    public TimestampMessage() {
        messageType = 944;
    }

    @Override
    public final String describe() {
        // The long is printed in decimal, so setTimestamp(1000) gives "944,1000".
        return messageType + "," + timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
    }
}
