/*
 * Sends message type 2513 with a URL-encoded name, a time that is -1 until setDetails runs, and a
 * flag; when the flag is 1, the extra value follows. The reply is not read.
 */
package com.belleria.war2victory.net.packet.misc;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;

public final class ExtendedRequestPacket extends NetRequest {
    private byte flag;
    private String name;
    private long time = -0x1L;
    private String extra;

    public ExtendedRequestPacket() {
        this.messageType = 2513;
    }

    @Override
    public final String describe() {
        final StringBuilder builder = new StringBuilder();
        builder.append(this.messageType).append(',').append(this.name).append(',').append(this.time).append(',').append(this.flag);

        // Example: name "a b", time 60, flag 1 and extra "x" yield "2513,a+b,60,1,x", while flag 0
        // yields "2513,a+b,60,0".
        if (1 == this.flag) {
            builder.append(',').append(this.extra);
        }

        return builder.toString();
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
    }

    public final void setDetails(String input, long duration, byte flag, String extra) {
        this.name = URLEncoder.encode(input);
        this.time = duration;
        this.flag = flag;
        this.extra = extra;
    }
}
