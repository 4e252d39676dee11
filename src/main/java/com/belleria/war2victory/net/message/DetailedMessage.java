/*
 * Request 952 sends a tag and decodes a reply made of a fixed header, a counted list of DetailItem
 * entries and a payload whose layout depends on kind. parseResponse reads the "data" bytes
 * strictly in wire order, so each field depends on every earlier read having used the right number
 * of bytes. The entries list is created once and cleared on each parse, so callers that hold it
 * see its contents replaced.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class DetailedMessage extends NetRequest {
    private int tag;
    public int stage;
    public int code;
    public int value;
    public byte flag;
    public int kind;
    public String text;
    public String itemName;
    public String title;
    public int amount;
    public long time;
    public String message;
    /**
     * A raw list that holds DetailItem objects in the order they are read.
     */
    public ArrayList entries;

    public DetailedMessage() {
        entries = new ArrayList();
        messageType = 952;
    }

    @Override
    public final String describe() {
        // A tag of 4 gives "952,4,".
        return messageType + "," + tag + ",";
    }

    public final void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        byte[] data;
        ByteReader reader;
        int count;
        DetailItem item;
        switch (type) {
            case 1:
                data = table.getBytes("data");
                reader = new ByteReader(data);
                stage = reader.readInt();
                code = reader.readInt();
                value = reader.readInt();
                flag = reader.readByte();
                int i = 0;
                // Clearing the list rather than allocating a new one keeps the same list object
                // across parses, and a count of zero or less leaves it empty.
                count = reader.readInt();
                entries.clear();
                while (i < count) {
                    item = new DetailItem(this);
                    item.id = reader.readInt();
                    item.count = reader.readInt();
                    item.label = reader.readString();
                    entries.add(item);
                    i++;
                }
                kind = reader.readInt();
                // Kinds 2 and 3 share itemName, title and amount, and kind 3 adds time. Kinds 4
                // and 5 both fill message. Other kinds read nothing more, and fields that belong
                // to kinds not taken keep the values from an earlier parse.
                switch (kind) {
                    case 1:
                        text = reader.readString();
                        break;
                    case 2:
                        itemName = reader.readString();
                        title = reader.readString();
                        amount = reader.readInt();
                        break;
                    case 3:
                        itemName = reader.readString();
                        title = reader.readString();
                        amount = reader.readInt();
                        time = reader.readLong();
                        break;
                    case 4:
                        message = reader.readString();
                        break;
                    case 5:
                        message = reader.readString();
                        break;
                }
                break;
        }
    }
}
