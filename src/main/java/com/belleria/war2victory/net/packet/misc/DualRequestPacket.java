/*
 * Sends message type 2515 with two URL-encoded names, a time, a flag and, when the flag is 1, an
 * extra value; the reply is not read. time stays -1 until setDetails runs.
 */
package com.belleria.war2victory.net.packet.misc;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;

public final class DualRequestPacket extends NetRequest {
    private byte flag;
    private String firstName;
    private String secondName;
    private long time = -0x1L;
    private String extra;

    public DualRequestPacket() {
        this.messageType = 2515;
    }

    @Override
    public final String describe() {
        final StringBuilder builder = new StringBuilder();
        builder.append(this.messageType).append(',').append(this.firstName).append(',').append(this.secondName).append(',').append(this.time).append(',')
                .append(this.flag);

        // Any flag other than 1 drops extra. For example, setDetails("a b", "c", 60, (byte) 1,
        // "x") yields "2515,a+b,c,60,1,x".
        if (1 == this.flag) {
            builder.append(',').append(this.extra);
        }

        return builder.toString();
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
    }

    public final void setDetails(String first, String second, long duration, byte flag, String extra) {
        // URL encoding turns a comma into "%2C", so a name cannot add fields, while extra is
        // appended without encoding. A null name throws NullPointerException.
        this.firstName = URLEncoder.encode(first);
        this.secondName = URLEncoder.encode(second);
        this.time = duration;
        this.flag = flag;
        this.extra = extra;
    }
}
