/*
 * Decodes the reply to message type 521: on result 1, two ints (code, then param) are read from
 * the start of the "data" payload. Other results leave both fields unchanged.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class PairPacket extends NetRequest
{
    public int code;
    public int param;
    
    public PairPacket() {
        this.messageType = 521;
    }
    
    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            case 1: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                this.code = inS.readInt();
                this.param = inS.readInt();
                break;
            }
        }
    }
}
