/*
 * Decodes the message-209 reply and keeps the single string from step 1 in the package-visible
 * message field; other steps are ignored.
 */
package com.belleria.war2victory.client.net.packet;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class NoticeMessagePacket extends NetRequest {

    String message;

    public NoticeMessagePacket() {
        messageType = 209;
    }

    @Override
    public void parseResponse(PropertyTable table, int seq) {
        switch (seq) {
            case 1:
                byte[] data = table.getByteArray("data");
                ByteReader br = new ByteReader(data);
                message = br.readString();
                break;
        }
    }
}
