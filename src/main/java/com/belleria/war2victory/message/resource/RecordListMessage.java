/*
 * Decodes a type-1 response of a byte count followed by that many EntryInfo records, each built
 * straight from the shared reader.
 */
package com.belleria.war2victory.message.resource;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class RecordListMessage extends NetRequest {
    public byte count;
    public ArrayList records;

    public RecordListMessage() { this.messageType = 602; }

    @Override
    public final String describe() {
        // Reports a fixed 0 after messageType, giving "602,0".
        return this.messageType + ",0";
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        switch (type) {
            case 1: {
                byte[] data = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                // The count is a signed byte, so it allows at most 127 records, and a negative
                // count makes the ArrayList constructor throw.
                this.count = reader.readByte();
                this.records = new ArrayList(this.count);
                int i = 0;
                while (i < this.count) {
                    this.records.add(new EntryInfo(reader));
                    i++;
                }
            }
        }
    }
}
