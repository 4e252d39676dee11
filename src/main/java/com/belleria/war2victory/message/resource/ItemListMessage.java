/*
 * Decodes a type-1 response made of a byte count of RecordEntry items, each a long key, two
 * strings and a long amount. These are followed by a byte count of NamePair items of two strings
 * each.
 */
package com.belleria.war2victory.message.resource;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ItemListMessage extends NetRequest {
    public byte pairCount;
    public byte entryCount;
    public ArrayList entries;

    public ItemListMessage() { this.messageType = 601; }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        int i = 0;
        switch (type) {
            case 1: {
                byte[] data = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                // The count is a signed byte, so it allows at most 127 entries; a negative value
                // makes the ArrayList constructor throw IllegalArgumentException.
                this.entryCount = reader.readByte();
                this.entries = new ArrayList(this.entryCount);
                int j = 0;
                while (j < this.entryCount) {
                    RecordEntry entry = new RecordEntry();
                    entry.key = reader.readLong();
                    entry.name = reader.readString();
                    entry.description = reader.readString();
                    entry.amount = reader.readLong();
                    this.entries.add(entry);
                    j++;
                }
                this.pairCount = reader.readByte();
                while (true) {
                    if (i < this.pairCount) {
                        NamePair pair = new NamePair();
                        // Each pair's second string comes first on the wire.
                        pair.second = reader.readString();
                        pair.first = reader.readString();
                        i++;
                    } else {
                        return;
                    }
                }
            }
        }
    }
}
