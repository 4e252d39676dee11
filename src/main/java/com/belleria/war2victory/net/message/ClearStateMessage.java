/*
 * Sends message 1022 with a single state byte, as "1022,5" after setState(5); the reply carries
 * nothing this class reads.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ClearStateMessage extends NetRequest {
    private byte state;

    public ClearStateMessage() {
        messageType = 1022;
    }

    @Override
    public final String describe() {
        return messageType + "," + state;
    }

    /**
     * Until this is called, state is zero.
     */
    public final void setState(byte b) {
        state = b;
    }

    @Override
    public final void parseResponse(PropertyTable table, int id) {
    }
}
