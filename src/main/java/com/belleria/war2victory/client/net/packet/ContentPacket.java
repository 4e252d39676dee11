/*
 * Sends message 207 with one caller-supplied parameter and stores the single string returned in
 * step 1 as content.
 */
package com.belleria.war2victory.client.net.packet;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ContentPacket extends NetRequest {
    public String content;
    private String requestParam;

    public ContentPacket() {
        messageType = 207;
    }

    @Override
    public String describe() {
        // Call setRequestParam first; otherwise Java string concatenation appends "null", giving
        // "207,null".
        return messageType + "," + requestParam;
    }

    public void setRequestParam(String param) {
        requestParam = param;
    }

    @Override
    public void parseResponse(PropertyTable table, int seq) {
        switch (seq) {
            case 1:
                byte[] data = table.getByteArray("data");
                ByteReader br = new ByteReader(data);
                content = br.readString();
                break;
        }
    }
}
