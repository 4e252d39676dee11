/*
 * Request 943 sends one long value, and parseResponse reads nothing.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ValueMessage extends NetRequest {
    private long value;

    public ValueMessage() {
        messageType = 943;
    }

    @Override
    public final String describe() {
        // The value stays 0 until setValue is called, which gives "943,0".
        return messageType + "," + value;
    }

    public final void setValue(long value) {
        this.value = value;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
    }
}
