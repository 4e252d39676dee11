/*
 * Sends message type 2509 as "2509,name,time", with the name URL-encoded and time -1 until
 * setDetails runs; the reply is not read.
 */
package com.belleria.war2victory.net.packet.misc;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;

public final class TimedRequestPacket extends NetRequest {
    private String name;
    private long time = -0x1L;

    public TimedRequestPacket() {
        this.messageType = 2509;
    }

    @Override
    public final String describe() {
        return this.messageType + "," + this.name + "," + this.time;
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
    }

    /**
     * Example: setDetails("a,b", 30) yields "2509,a%2Cb,30"; a null input throws
     * NullPointerException.
     */
    public final void setDetails(String input, long duration) {
        this.name = URLEncoder.encode(input);
        this.time = duration;
    }
}
