/*
 * Sends a pair of byte coordinates with message 208 and reads back a result type, plus a text when
 * that type is 1.
 */
package com.belleria.war2victory.client.net.packet;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class CoordinatePacket extends NetRequest {

    private byte coordX;
    private byte coordY;
    public byte resultType;
    public String text;

    public CoordinatePacket() {
        messageType = 208;
    }

    @Override
    public String describe() {
        // Y is written before X: setCoordinates(3, 5) gives "208,5,3,0".
        return messageType + "," + coordY + "," + coordX
                + ",0";
    }

    public void setCoordinates(byte x, byte y) {
        coordX = x;
        coordY = y;
    }

    @Override
    public void parseResponse(PropertyTable table, int seq) {
        switch (seq) {
            case 1:
                byte[] data = table.getByteArray("data");
                ByteReader br = new ByteReader(data);
                resultType = br.readByte();
                // Any result type other than 1 reads nothing more and leaves text as it was.
                switch (resultType) {
                    case 1:
                        text = br.readString();
                        break;
                }
        }
    }
}
