/*
 * Decodes the message-205 reply and keeps the single string from step 1 in the public text field;
 * other steps are ignored.
 */
package com.belleria.war2victory.client.net.packet;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class NoticePacket extends NetRequest {
    public String text;

    public NoticePacket() {
        messageType = 205;
    }

    @Override
    public void parseResponse(PropertyTable table, int seq) {
        switch (seq) {
        case 1:
            byte[] data = table.getByteArray("data");
            ByteReader br = new ByteReader(data);
            text = br.readString();
            break;
        }
    }
}
