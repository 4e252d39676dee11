/*
 * Decodes the reply to message type 515, reading one long into stamp on result 1.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class SingleLongPacket extends NetRequest
{
    public long stamp;
    
    public SingleLongPacket() {
        this.messageType = 515;
    }
    
    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            case 1: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                this.stamp = inS.readLong();
                // Sets the static BaseMapView.paused flag as a side effect of each successful
                // parse, so the effect is shared beyond this packet. Nothing in this class clears
                // it.
                BaseMapView.paused = true;
                break;
            }
        }
    }
}
