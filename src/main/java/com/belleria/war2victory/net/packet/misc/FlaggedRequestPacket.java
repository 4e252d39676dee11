/*
 * Sends message type 2514 with a URL-encoded name, a time and a flag, plus the extra value only
 * when the flag is 1; parseResponse reads nothing.
 */
package com.belleria.war2victory.net.packet.misc;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;

public final class FlaggedRequestPacket extends NetRequest {
    private byte flag;
    private String name;
    private long time = -0x1L;
    private String extra;

    public FlaggedRequestPacket() {
        this.messageType = 2514;
    }

    @Override
    public final String describe() {
        final StringBuilder builder = new StringBuilder();
        builder.append(this.messageType).append(',').append(this.name).append(',').append(this.time).append(',').append(this.flag);

        if (1 == this.flag) {
            builder.append(',').append(this.extra);
        }

        return builder.toString();
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
    }

    public final void setDetails(String input, long duration, byte flag, String extra) {
        // Only the name is encoded, so a comma in it becomes "%2C", while extra goes out as given.
        // A null input throws NullPointerException.
        this.name = URLEncoder.encode(input);
        this.time = duration;
        this.flag = flag;
        this.extra = extra;
    }
}
