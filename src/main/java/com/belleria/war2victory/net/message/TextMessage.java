/*
 * Request 942 sends a long id and reads a single string from a type-1 reply into text.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class TextMessage extends NetRequest {
    private long id;
    public String text;

    public TextMessage() {
        messageType = 942;
    }

    @Override
    public final String describe() {
        // Unlike most requests here, this one has no trailing comma, so an id of 12 gives
        // "942,12".
        return messageType + "," + id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        byte[] data;
        switch (type) {
            case 1:
                data = table.getBytes("data");
                text = new ByteReader(data).readString();
                break;
        }
    }
}
