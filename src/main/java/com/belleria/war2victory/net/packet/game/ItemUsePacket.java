/*
 * Sends message type 0x20e (526) as "526,id,count,type,flag" from the values given to setParams,
 * which are zero until then; parseResponse reads nothing from the reply.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ItemUsePacket extends NetRequest {
    private long id;
    private int count;
    private byte type;
    private byte flag;

    public ItemUsePacket() {
        this.messageType = 0x20e;
    }

    @Override
    public final String describe() {
        return this.messageType + "," + this.id + "," + this.count + "," + this.type + "," + this.flag;
    }

    /**
     * The long argument lands in id, which describe emits first.
     */
    public final void setParams(long val, int count, byte type, byte flag) {
        this.id = val;
        this.count = count;
        this.type = type;
        this.flag = flag;
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
    }
}
