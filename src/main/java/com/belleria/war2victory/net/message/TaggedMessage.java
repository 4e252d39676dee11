/*
 * Request 950 sends a slot number and reads a name string and an int value from a type-1 reply.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class TaggedMessage extends NetRequest {
    private int slot;
    public String name;
    public int value;

    public TaggedMessage() {
        messageType = 950;
    }

    @Override
    public final String describe() {
        // A slot of 2 gives "950,2,".
        return messageType + "," + slot + ",";
    }

    public final void setSlot(int slot) {
        this.slot = slot;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        byte[] data;
        ByteReader reader;
        // Other reply types leave name and value unchanged.
        switch (type) {
            case 1:
                data = table.getBytes("data");
                reader = new ByteReader(data);
                name = reader.readString();
                value = reader.readInt();
                break;
        }
    }
}
