/*
 * Decodes message type 2508 replies into a fresh list of RecordEntry summaries, each read as id,
 * tag, count and text. summaries is null until the first version 1 parse. Each such parse replaces
 * the list rather than clearing it, so an old reference keeps the earlier entries.
 */
package com.belleria.war2victory.net.packet.misc;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class SummaryListPacket extends NetRequest {
    public int count;
    public ArrayList summaries;

    public SummaryListPacket() {
        this.messageType = 2508;
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
        switch (version) {
            case 1:
                byte[] packet = props.getByteArray("data");
                final ByteReader buffer = new ByteReader(packet);
                this.count = buffer.readInt();
                this.summaries = new ArrayList();
                RecordEntry summary;

                // A negative count reads nothing and leaves an empty list.
                for (int cursor = 0; cursor < this.count; cursor++) {
                    summary = new RecordEntry();
                    summary.id = buffer.readInt();
                    summary.tag = buffer.readString();
                    summary.count = buffer.readInt();
                    summary.text = buffer.readString();
                    this.summaries.add(summary);
                }

                break;
        }
    }
}
