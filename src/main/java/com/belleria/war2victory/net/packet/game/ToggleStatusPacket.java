/*
 * Sends message type 0x210 (528) as "528,status,time,index". setValues fills the three values,
 * which are all 0 before it runs, and parseResponse reads nothing.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ToggleStatusPacket extends NetRequest {
    private byte status;
    private long time;
    private int index;

    public ToggleStatusPacket() {
        this.messageType = 0x210;
    }

    @Override
    public final String describe() {
        return this.messageType + "," + this.status + "," + this.time + "," + this.index;
    }

    /**
     * Example: setValues((byte) 1, 500L, 3) yields "528,1,500,3".
     */
    public final void setValues(byte val, long num, int index) {
        this.status = val;
        this.time = num;
        this.index = index;
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
    }
}
