/*
 * Sends message 902 with a town name; the reply body is not read.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;

public final class TownNameMessage extends NetRequest {
    private String name;

    public TownNameMessage() {
        messageType = 902; // 0x386
    }

    @Override
    public final String describe() {
        return messageType + "," + name;
    }

    @Override
    public final void parseResponse(PropertyTable table, int id) {
    }

    public final void setName(String s) {
        // URL-encoded with the platform default charset, so spaces become "+"; before this call,
        // describe emits "null".
        name = URLEncoder.encode(s);
    }
}
