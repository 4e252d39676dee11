/*
 * Decodes reply 939 into a new list of RankedEntry rows and orders them by score while reading.
 * Rows with a positive score come first in descending score order, and ties keep their arrival
 * order. Rows scoring zero or less follow, also in arrival order.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class RankedListMessage extends NetRequest {
    public ArrayList entries;
    public int count;

    public RankedListMessage() {
        messageType = 939;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        byte[] data;
        ByteReader reader;
        RankedEntry entry;
        int insertIdx;
        switch (type) {
            case 1:
                data = table.getBytes("data");
                reader = new ByteReader(data);
                count = reader.readInt();
                entries = new ArrayList(count);

                int idx = 0;
                while (idx < count) {
                    entry = new RankedEntry();
                    entry.id = reader.readLong();
                    entry.name = reader.readString();
                    entry.title = reader.readString();
                    entry.score = reader.readInt();
                    entry.time = reader.readLong();
                    insertIdx = 0;
                    int size;
                    // Entries with a positive score are inserted in descending score order
                    if (entry.score > 0) {
                        size = entries.size();

                        // Example: scores 5, 0, 8, 5 build [5], then [5,0], then [8,5,0], then
                        // [8,5,5,0]. The last 5 passes the earlier 5 because only a strictly
                        // greater score inserts, so it stops at 0.
                        while (insertIdx <= size) {
                            if (insertIdx == size) {
                                entries.add(entry);
                                break;
                            } else if (entry.score > ((RankedEntry) entries.get(insertIdx)).score) {
                                entries.add(insertIdx, entry);
                                break;
                            } else {
                                insertIdx++;
                            }
                        }

                    } else {
                        // This row is appended without scanning. A later positive row still moves
                        // in front of it because its score is greater.
                        entries.add(entry);
                    }
                    idx++;
                }
                break;
        }

    }
}
