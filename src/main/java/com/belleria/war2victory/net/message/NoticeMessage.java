/*
 * Sends message 1218 with a notice type and reads back a single text string as content.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class NoticeMessage extends NetRequest {
    public String content;
    private int type;

    public NoticeMessage() {
        messageType = 1218; // 0x4c2
    }

    @Override
    public final String describe() {
        return messageType + "," + type;
    }

    /**
     * Call this before describe; the default type of zero gives "1218,0".
     */
    public final void setType(int i) {
        type = i;
    }

    @Override
    public final void parseResponse(PropertyTable table, int id) {
        // content keeps its old value for any reply code other than 1.
        switch (id) {
            case 1:
                byte data[] = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                content = reader.readString();
                break;
        }
    }
}
