/*
 * Handles message type 508. Callers set total, extraA and extraB, which describe reports. On
 * result 1, parseResponse reads category, then amount, as two ints from "data".
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class ResourcePacket extends NetRequest
{
    public long total;
    public int  extraA;
    public int  extraB;
    public int  category;
    public int  amount;
    
    public ResourcePacket() {
        this.messageType = 508;
    }
    
    @Override
    public final String describe() {
        // Example: total 500, extraA 1 and extraB 2 give "508,500,1,2".
        return new StringBuilder().append(this.messageType).append(",").append(this.total).append(",").append(this.extraA).append(",").append(this.extraB).toString();
    }
    
    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            case 1: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                this.category = inS.readInt();
                this.amount = inS.readInt();
                break;
            }
        }
    }
}
