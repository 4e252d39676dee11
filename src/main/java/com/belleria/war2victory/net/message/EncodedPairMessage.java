/*
 * Request 940 sends two strings that are URL-encoded when they are set, and it ignores any reply.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;

public final class EncodedPairMessage extends NetRequest {
    private String first;
    private String second;

    public EncodedPairMessage() {
        messageType = 940;
    }

    @Override
    public final String describe() {
        return messageType + "," + first + "," + second;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
    }

    /**
     * Encoding turns commas into %2C and spaces into +, so values cannot add separators to the
     * comma-joined output of describe. The one-argument encode uses the platform default charset.
     */
    public final void setPair(String first, String second) {
        this.first = URLEncoder.encode(first);
        this.second = URLEncoder.encode(second);
    }
}
