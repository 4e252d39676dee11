/*
 * Carries message type 524 with a time, kind and code set through setState and reported only by
 * describe, which appends a constant 0 as a fifth value. parseResponse ignores the reply entirely.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class StatePacket extends NetRequest
{
    private long time;
    private int code;
    private byte kind;
    
    public StatePacket() {
        this.messageType = 524;
    }
    
    @Override
    public final String describe() {
        // Example: time 100, kind 1 and code 7 give "524,100,1,7,0".
        return new StringBuilder().append(this.messageType).append(",").append(this.time).append(",").append(this.kind).append(",").append(this.code).append(",").append(0).toString();
    }
    
    public final void setState(final long time, final byte kind, final int code) {
        this.time = time;
        this.kind = kind;
        this.code = code;
    }
    
    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
    }
}
