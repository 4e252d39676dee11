/*
 * Turns a detail reply into package-private fields. On state 1 it reads title, type, posX,
 * description, posY, count and icon from the "data" bytes, in that wire order. Any other state
 * leaves all seven fields unchanged.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class DetailInfo extends NetRequest {
    String title;
    int type;
    int posX;
    String description;
    int posY;
    int count;
    String icon;

    public DetailInfo() {
        super();
        messageType = 917;
    }

    @Override
    public final void parseResponse(final PropertyTable info, final int state) {
        switch (state) {
            case 1: {
                final byte[] data = info.getByteArray("data");
                final ByteReader reader = new ByteReader(data);
                // The reads must stay in this order to match the byte layout. posY comes after
                // description, not straight after posX, so moving it would misread every later
                // value.
                title = reader.readString();
                type = reader.readInt();
                posX = reader.readInt();
                description = reader.readString();
                posY = reader.readInt();
                count = reader.readInt();
                icon = reader.readString();
                break;
            }
        }
    }
}
