/*
 * Decodes the reply to message type 517: on result 1, a single byte from the start of the "data"
 * payload goes into flag. Other results leave flag unchanged, at its default 0 if never parsed.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class FlagPacket extends NetRequest
{
    public byte flag;
    
    public FlagPacket() {
        this.messageType = 517;
    }
    
    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            case 1: {
                final byte[] array = map.getByteArray("data");
                this.flag = new ByteReader(array).readByte();
                break;
            }
        }
    }
}
