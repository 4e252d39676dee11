/*
 * Request 937 sends one byte and reads nothing from the reply.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class FlagMessage extends NetRequest {
    private byte flag;

    public FlagMessage() {
        messageType = 937;
    }

    @Override
    public final String describe() {
        // The byte is printed as a signed decimal, so a flag of -1 gives "937,-1".
        return messageType + "," + flag;
    }

    public final void setFlag(byte flag) {
        this.flag = flag;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
    }
}
