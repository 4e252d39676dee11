/*
 * Decodes the reply to message type 501 into a list of EntryRecord rows and offers lookup by id.
 * parseResponse fills entries on result 1 from a signed count byte and fixed-layout records.
 * findEntry scans that list, so it can find something only after a successful parse.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class EntryListPacket extends NetRequest
{
    public byte count;
    public ArrayList entries;
    
    public EntryListPacket() {
        this.messageType = 501;
    }
    
    /**
     * Linear scan that returns the first record whose id matches. It returns null when entries has
     * not been parsed or no record matches, and duplicate ids resolve to the earliest record in
     * the list.
     */
    public final EntryRecord findEntry(final long id) {
        if (this.entries != null) {
            for (final Object item : this.entries) {
                final EntryRecord record = (EntryRecord) item;
                if (record.id == id) {
                    return record;
                }
            }
        }
        return null;
    }
    
    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            case 1: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                this.count = inS.readByte();
                // A negative count byte gives capacity 0 and skips the loop, leaving an empty list
                // that findEntry searches without error.
                this.entries = new ArrayList(Math.max(0, (int)this.count));
                for (int index = 0; index < this.count; ++index) {
                    final EntryRecord obj = new EntryRecord();
                    // Record layout: long id, string name, ints count and price, string tag, then
                    // ints rank, level and extra.
                    obj.id = inS.readLong();
                    obj.name = inS.readString();
                    obj.count = inS.readInt();
                    obj.price = inS.readInt();
                    obj.tag = inS.readString();
                    obj.rank = inS.readInt();
                    obj.level = inS.readInt();
                    obj.extra = inS.readInt();
                    this.entries.add(obj);
                }
                break;
            }
        }
    }
}
