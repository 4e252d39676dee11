/*
 * Sends message type 2504 as "2504,<token>". setToken stores the token unencoded, it prints as
 * "null" if it was never set, and the reply is not read.
 */
package com.belleria.war2victory.net.packet.misc;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class TokenRequestPacket extends NetRequest {
    private String token;

    public TokenRequestPacket() {
        this.messageType = 2504;
    }

    @Override
    public final String describe() {
        return this.messageType + "," + this.token;
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
