/*
 * Decodes a reply made of single bytes: a flag, a count, then that many values, each widened to an
 * Integer that keeps its sign, so 0xFF becomes -1.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ByteListMessage extends NetRequest {
    byte count;
    ArrayList values;
    byte flag;

    public ByteListMessage() {
        messageType = 903; // 0x387
    }

    @Override
    public final void parseResponse(PropertyTable table, int code) {
        switch (code) {
            case 1:
                byte data[] = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                flag = reader.readByte();
                count = reader.readByte();
                // A new list is made for each reply; before the first one, values is null. A count
                // byte above 127 is negative, so no values are read.
                values = new ArrayList();
                for (int i = 0; i < count; i++) {
                    byte value = reader.readByte();
                    Integer boxed = Integer.valueOf(value);
                    values.add(boxed);
                }
                break;
            default:
                break;
        }
    }
}
