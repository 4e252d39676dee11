/*
 * Consumes the message-202 reply without keeping any of it. Step 1 is a byte count followed by
 * that many fixed-layout entries, and step 2 is one fixed record. The request text comes from
 * NetRequest's own describe.
 */
package com.belleria.war2victory.client.net.packet;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ListSkipPacket extends NetRequest {
    public ListSkipPacket() {
        messageType = 202;
    }

    @Override
    public void parseResponse(PropertyTable table, int seq) {
        switch (seq) {
        case 1: {
            byte[] data = table.getByteArray("data");
            ByteReader br = new ByteReader(data);
            // A byte count allows at most 127 entries, and a negative value skips the loop.
            byte count = br.readByte();
            // The entries are read only to skip over them
            for (int i = 0; i < count; i++) {
                // Each entry is fourteen values in this order; the reads must match their types so
                // the next entry starts at the right byte.
                br.readLong();
                br.readString();
                br.readInt();
                br.readInt();
                br.readInt();
                br.readString();
                br.readLong();
                br.readInt();
                br.readInt();
                br.readLong();
                br.readInt();
                br.readString();
                br.readInt();
                br.readInt();
            }
            break;
        }
        case 2: {
            byte[] data = table.getByteArray("data");
            ByteReader br = new ByteReader(data);
            // The step-2 record is a string, two ints, two strings and an int, all discarded.
            br.readString();
            br.readInt();
            br.readInt();
            br.readString();
            br.readString();
            br.readInt();
            break;
        }
        default:
            break;
        }
    }
}
