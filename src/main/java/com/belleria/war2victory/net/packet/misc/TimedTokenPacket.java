/*
 * Sends message type 2510 as "2510,token,time". Unlike the name-based requests, the token is sent
 * exactly as given with no URL encoding, and time is -1 until setDetails runs.
 */
package com.belleria.war2victory.net.packet.misc;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class TimedTokenPacket extends NetRequest {
    private String token;
    private long time = -0x1L;

    public TimedTokenPacket() {
        this.messageType = 2510;
    }

    @Override
    public final String describe() {
        return this.messageType + "," + this.token + "," + this.time;
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
    }

    public final void setDetails(String token, long duration) {
        this.token = token;
        this.time = duration;
    }
}
