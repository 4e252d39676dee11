/*
 * Sends message type 2511 as "2511,scope,name,time". setDetails URL-encodes scope and name, time
 * is -1 until it runs, and the reply is not read.
 */
package com.belleria.war2victory.net.packet.misc;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;

public final class ScopedRequestPacket extends NetRequest {
    private String scope;
    private String name;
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

    public final void setDetails(String scope, String input, long duration) {
        // Example: setDetails("x y", "n", 5) yields "2511,x+y,n,5".
        this.scope = URLEncoder.encode(scope);
        this.name = URLEncoder.encode(input);
        this.time = duration;
    }
}
