/*
 * Decodes message type 2506 replies into RecordEntry objects, each with optional extra and note
 * strings marked by flag bytes. One list is created in the constructor and cleared on each version
 * 1 parse, so a held reference sees the same list refilled rather than replaced.
 */
package com.belleria.war2victory.net.packet.misc;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class EntryListPacket extends NetRequest {
    public int count;
    public ArrayList entries;

    public EntryListPacket() {
        this.messageType = 2506;
        this.entries = new ArrayList();
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
        switch (version) {
            case 1:
                byte[] packet = props.getByteArray("data");
                final ByteReader buffer = new ByteReader(packet);
                this.count = buffer.readInt();
                RecordEntry entry;
                // Clearing happens only for version 1; other versions leave the list and count as
                // they were.
                this.entries.clear();

                for (int cursor = 0; cursor < this.count; cursor++) {
                    entry = new RecordEntry();
                    entry.id = buffer.readInt();
                    entry.name = buffer.readString();
                    entry.text = buffer.readString();
                    entry.level = buffer.readInt();
                    entry.kind = buffer.readByte();
                    entry.hasExtra = buffer.readByte();

                    // Only a marker of exactly 1 reads the string; otherwise extra stays null.
                    if (entry.hasExtra == 1) {
                        entry.extra = buffer.readString();
                    }

                    entry.expireTime = buffer.readLong();

                    // A zero expiry is stored as -1, so 0 never appears in expireTime.
                    if (entry.expireTime == 0) {
                        entry.expireTime = -1;
                    }

                    entry.hasNote = buffer.readByte();

                    // note follows the same rule as extra, keyed on hasNote.
                    if (entry.hasNote == 1) {
                        entry.note = buffer.readString();
                    }

                    this.entries.add(entry);
                }

                break;
        }
    }
}
