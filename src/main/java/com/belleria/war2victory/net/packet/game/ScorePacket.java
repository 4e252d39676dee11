/*
 * Requests message type 0x211 (529) as "529,page,size" and decodes a version 1 reply of three
 * ints: page, total and count.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ScorePacket extends NetRequest {
    private int page;
    private int size;
    public int total;
    public int count;

    public ScorePacket() {
        this.messageType = 0x211;
    }

    @Override
    public final String describe() {
        return new StringBuffer().append(this.messageType).append(',').append(this.page).append(',').append(this.size).toString();
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
        // Other versions leave page, total and count unchanged.
        switch (version) {
            case 1:
                final byte[] packet = props.getByteArray("data");
                final ByteReader buffer = new ByteReader(packet);
                // The reply overwrites page, so a later describe sends the page the server
                // returned.
                this.page = buffer.readInt();
                this.total = buffer.readInt();
                this.count = buffer.readInt();
                break;
        }
    }
}
