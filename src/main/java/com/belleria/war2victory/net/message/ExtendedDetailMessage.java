/*
 * Request 953 sends stage and decodes a reply shaped like the one DetailedMessage reads: a header,
 * a counted list of ExtendedDetailItem entries and a kind-specific payload. Here a trailing note
 * string follows the payload. The header differs, with code and flag read as two ints and no stage
 * or value read back. Every read follows wire order from one ByteReader.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ExtendedDetailMessage extends NetRequest {
    public int code;
    public int flag;
    public int kind;
    public String text;
    public String itemName;
    public String title;
    public int amount;
    public long time;
    public String message;
    public int stage = 0;
    /**
     * This list is created once, and each parse clears and refills it.
     */
    public ArrayList entries = new ArrayList();
    public String note;

    public ExtendedDetailMessage() {
        messageType = 953;
    }

    @Override
    public final String describe() {
        // stage starts at 0, which gives "953,0," unless a caller sets the field first.
        return messageType + "," + stage + ",";
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        byte[] data;
        ByteReader reader;
        int count;
        ExtendedDetailItem item;
        switch (type) {
            case 1:
                data = table.getBytes("data");
                reader = new ByteReader(data);
                code = reader.readInt();
                flag = reader.readInt();
                int i = 0;
                count = reader.readInt();
                entries.clear();
                while (i < count) {
                    item = new ExtendedDetailItem(this);
                    item.id = reader.readInt();
                    item.count = reader.readInt();
                    item.label = reader.readString();
                    entries.add(item);
                    i++;
                }
                kind = reader.readInt();
                // The kind layouts are the same as in DetailedMessage, and fields of the kinds not
                // taken keep their earlier values.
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
                // note follows whatever the kind branch read. For a kind outside 1 to 5, it is
                // read directly after the kind int.
                note = reader.readString();
                break;
        }
    }
}
