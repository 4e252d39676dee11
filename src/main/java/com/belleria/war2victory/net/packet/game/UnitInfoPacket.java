/*
 * Handles message type 507. Callers set posX and posY, which describe reports. On result 1,
 * parseResponse replaces unit with a new ItemRecord decoded by readFrom.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class UnitInfoPacket extends NetRequest
{
    public ItemRecord unit;
    public int        posX;
    public int        posY;
    
    public UnitInfoPacket() {
        this.messageType = 507;
    }
    
    @Override
    public final String describe() {
        // Example: posX 12 and posY 34 give "507,12,34". unit is not part of this text and may be
        // null here.
        return new StringBuilder().append(this.messageType).append(",").append(this.posX).append(",").append(this.posY).toString();
    }
    
    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            case 1: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                (this.unit = new ItemRecord()).readFrom(inS);
                break;
            }
        }
    }
}
