/*
 * Sends message type 2502 with a URL-encoded query and reads one long from a version 1 reply into
 * resultId.
 */
package com.belleria.war2victory.net.packet.misc;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;

public final class UrlQueryPacket extends NetRequest {
    private String query;
    public long resultId;

    public UrlQueryPacket() {
        this.messageType = 2502;
    }

    @Override
    public final String describe() {
        return this.messageType + "," + this.query;
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
        switch (version) {
            case 1:
                byte[] packet = props.getByteArray("data");
                final ByteReader buffer = new ByteReader(packet);

                // resultId stays 0 until a version 1 reply arrives, and other versions leave it
                // unchanged.
                this.resultId = buffer.readLong();

                break;
        }
    }

    public final void setQuery(String input) {
        // A space becomes "+" and a comma becomes "%2C", so "a b,c" goes out as "a+b%2Cc"; a null
        // input throws NullPointerException.
        this.query = URLEncoder.encode(input);
    }
}
