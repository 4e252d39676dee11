/*
 * Request 954 sends a state number and decodes a counted list of SlotItem entries followed by a
 * label, a value and a note. slots is created once and cleared on each parse.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class SlotListMessage extends NetRequest {
    private int state;
    public ArrayList slots;
    public String label;
    public int value;
    public String note;

    public SlotListMessage() {
        slots = new ArrayList();
        messageType = 954;
    }

    @Override
    public final String describe() {
        // A state of 1 gives "954,1,".
        return messageType + "," + state + ",";
    }

    public final void setState(int state) {
        this.state = state;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        byte[] data;
        ByteReader reader;
        int count;
        SlotItem slot;
        switch (type) {
            case 1:
                data = table.getBytes("data");
                reader = new ByteReader(data);
                count = reader.readInt();
                slots.clear();
                int i = 0;
                while (i < count) {
                    // Each slot reads seven values: two ints, a long, then four ints.
                    slot = new SlotItem(this);
                    slot.id = reader.readInt();
                    slot.level = reader.readInt();
                    slot.exp = reader.readLong();
                    slot.x = reader.readInt();
                    slot.y = reader.readInt();
                    slot.width = reader.readInt();
                    slot.height = reader.readInt();
                    slots.add(slot);
                    i++;
                }
                // These three trailer fields are read only after every slot, so a wrong count
                // shifts them.
                label = reader.readString();
                value = reader.readInt();
                note = reader.readString();
                break;
        }
    }
}
