/*
 * Sends a direction and map coordinates for message type 522 and reads back two ints. setPosition
 * stores the three private values, which are exposed only through describe's comma-joined text. On
 * result 1, parseResponse reads ordinal, then total, from "data".
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class PositionPacket extends NetRequest
{
    private byte   direction;
    private int    mapX;
    private int    mapY;
    public int     ordinal;
    public int     total;

    public PositionPacket() {
        this.messageType = 522;
    }

    @Override
    public final String describe() {
        // Example: direction 2 at mapX 10 and mapY 20 gives "522,2,10,20". All three are 0 unless
        // setPosition ran first.
        return new StringBuilder().append(this.messageType).append(",").append(this.direction).append(",").append(this.mapX).append(",").append(this.mapY).toString();
    }

    public final void setPosition(final byte direction, final int mapX, final int mapY) {
        this.mapX = mapX;
        this.mapY = mapY;
        this.direction = direction;
    }

    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            case 1: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                this.ordinal = inS.readInt();
                this.total = inS.readInt();
                break;
            }
        }
    }
}
