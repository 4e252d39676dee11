/*
 * Sends message type 0x217 (535) as "535,id,slot" from setValues, with both values 0 if it was
 * never called; the reply is not read.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class TimedSlotPacket extends NetRequest {
    private long id;
    private int slot;

    public TimedSlotPacket() {
        this.messageType = 0x217;
    }

    @Override
    public final String describe() {
        return this.messageType + "," + this.id + "," + this.slot;
    }

    public final void setValues(long id, int slot) {
        this.id = id;
        this.slot = slot;
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
    }
}
