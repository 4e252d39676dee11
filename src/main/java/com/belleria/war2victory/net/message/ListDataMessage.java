/*
 * Decodes reply 957 into a fixed header followed by count ints stored in values. Each parse
 * replaces values with a new list rather than clearing the old one.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ListDataMessage extends NetRequest {
    public int id;
    public int kind;
    public byte flag;
    public int level;
    public String name;
    public int count;
    public ArrayList values;

    public ListDataMessage() {
        messageType = 957;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        byte[] data;
        ByteReader reader;
        switch (type) {
            case 1:
                data = table.getBytes("data");
                reader = new ByteReader(data);
                id = reader.readInt();
                kind = reader.readInt();
                flag = reader.readByte();
                level = reader.readInt();
                name = reader.readString();
                count = reader.readInt();
                // The list is sized to count. A negative count makes this constructor throw
                // IllegalArgumentException, and a count of zero leaves values empty.
                values = new ArrayList(count);
                int i = 0;
                while (i < count) {
                    int value = reader.readInt();
                    // Each int is boxed, so values holds Integer objects.
                    values.add(Integer.valueOf(value));
                    i++;
                }
        }
    }
}
