/*
 * Decodes the message-904 reply, a byte count followed by that many RankEntry3 records, and
 * collects them in order into entries.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class RankListPacket extends NetRequest {

    public byte entryCount;
    public ArrayList entries;

    public RankListPacket() {
        messageType = 904;
    }

    @Override
    public void parseResponse(PropertyTable table, int seq) {
        switch (seq) {
            case 1:
                byte[] data = table.getByteArray("data");
                ByteReader br = new ByteReader(data);
                // The count is a signed byte, so at most 127 entries; a negative count makes the
                // ArrayList constructor throw IllegalArgumentException.
                entryCount = br.readByte();
                // Each step-1 reply replaces the list with a new one, so entries from earlier
                // replies are not kept.
                entries = new ArrayList(entryCount);
                for (int i = 0; i < entryCount; i++) {
                    entries.add(new RankEntry3(br));
                }
                break;
            default:
                break;
        }
    }
}
