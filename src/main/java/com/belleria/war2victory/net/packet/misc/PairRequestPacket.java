/*
 * Sends message type 2505 with a key and a value. setPair URL-encodes both, so commas inside them
 * cannot split fields; setPair("k", "a,b") yields "2505,k,a%2Cb".
 */
package com.belleria.war2victory.net.packet.misc;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;

public final class PairRequestPacket extends NetRequest {
    private String key;
    private String value;

    public PairRequestPacket() {
        this.messageType = 2505;
    }

    @Override
    public final String describe() {
        return this.messageType + "," + this.key + "," + this.value;
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
    }

    public final void setPair(String key, String value) {
        this.key = URLEncoder.encode(key);
        this.value = URLEncoder.encode(value);
    }
}
