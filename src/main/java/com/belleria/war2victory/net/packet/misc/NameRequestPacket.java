/*
 * Sends message type 2503 as "2503,<name>". setName URL-encodes the input, so "a,b" goes out as
 * "a%2Cb", and the reply is not read.
 */
package com.belleria.war2victory.net.packet.misc;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;

public final class NameRequestPacket extends NetRequest {
    private String name;

    public NameRequestPacket() {
        this.messageType = 2503;
    }

    @Override
    public final String describe() {
        return this.messageType + "," + this.name;
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
    }

    public final void setName(String input) {
        this.name = URLEncoder.encode(input);
    }
}
