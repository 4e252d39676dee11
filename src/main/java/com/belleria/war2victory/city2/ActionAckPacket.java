/*
 * Holds the reply to a message-type 2110 request. On status 1 it reads three ints from the
 * response's data bytes into result, errorCode and count, then walks count fixed-layout rows.
 */
package com.belleria.war2victory.city2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ActionAckPacket extends NetRequest {

    int count;
    int result;

    int errorCode;

    public ActionAckPacket() {
        messageType = 2110;
    }

    @Override
    public final void parseResponse(PropertyTable response, int status) {
        // Only status 1 reads data; any other status leaves result, errorCode and count as they
        // were.
        switch(status) {
            case 1:
                byte[] packetData = response.getByteArray("data");
                ByteReader reader = new ByteReader(packetData);
                result = reader.readInt();
                errorCode = reader.readInt();
                count = reader.readInt();

                // Each row is a long, two ints, two strings and two ints, read in that order and
                // not stored; a count of zero or less reads nothing.
                for(int i = 0; i < count; ++i) {
                    reader.readLong();
                    reader.readInt();
                    reader.readInt();
                    reader.readString();
                    reader.readString();
                    reader.readInt();
                    reader.readInt();
                }
                break;
        }
    }
}
