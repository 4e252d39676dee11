/*
 * Turns a profile reply into a single GridItem stored in detail. On state 1 it reads eleven values
 * from the "data" bytes in wire order, starting with y and ending with quality, then publishes the
 * item. Other states leave detail unchanged.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ProfileInfo extends NetRequest {
    GridItem detail;

    public ProfileInfo() {
        super();
        messageType = 919;
    }

    @Override
    public final void parseResponse(final PropertyTable info, final int state) {
        switch (state) {
            case 1: {
                final byte[] data = info.getByteArray("data");
                final ByteReader reader = new ByteReader(data);
                final GridItem item = new GridItem();
                item.y = reader.readInt();
                item.name = reader.readString();
                item.icon = reader.readString();
                item.type = reader.readByte();
                item.desc = reader.readString();
                item.level = reader.readInt();
                item.exp = reader.readLong();
                item.star = reader.readByte();
                item.cost = reader.readInt();
                item.flag = reader.readByte();
                item.quality = reader.readByte();
                // detail is assigned only after every read has finished. If a read throws, the
                // previous detail stays in place instead of a half-filled item.
                detail = item;
                break;
            }
        }
    }
}
