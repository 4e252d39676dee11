package com.belleria.war2victory.net.packet.misc;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/**
 * Sends scope, name and time in that order; the response is ignored.
 */
public final class ScopedRequestPacket extends NetRequest {
    private String scope;
    private String name;
    /**
     * Default -1 is sent as "-1" when no time has been assigned.
     */
    private long time = -0x1L;

    public ScopedRequestPacket() {
        this.messageType = 2511;
    }

    @Override
    public final String describe() {
        return this.messageType + "," + this.scope + "," + this.name + "," + this.time;
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
    }
}
