/*
 * Sends message 1021 with one state byte, as "1021,3" after setState(3); nothing in the reply is
 * read.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class SetStateMessage extends NetRequest {
    private byte state;

    public SetStateMessage() {
        messageType = 1021;
    }

    @Override
    public final String describe() {
        return messageType + "," + state;
    }

    /**
     * Until this is called, state is zero and describe sends 0.
     */
    public final void setState(byte b) {
        state = b;
    }

    @Override
    public final void parseResponse(PropertyTable table, int id) {
    }
}
