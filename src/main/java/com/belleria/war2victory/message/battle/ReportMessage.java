/*
 * Decodes a type-1 report made of count entries, each holding an id, a type and an amount, with a
 * StateInfo detail following only when the amount is positive. After the entries comes a flag with
 * one more optional detail.
 */
package com.belleria.war2victory.message.battle;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ReportMessage extends NetRequest {
    public int count;
    public ArrayList entries;
    public int flag;
    public StateInfo detail;

    public ReportMessage() { this.messageType = 810; }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        switch (type) {
            case 1: {
                byte[] data = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                this.count = reader.readInt();
                // A negative count makes the ArrayList constructor throw IllegalArgumentException
                // before any entry is read.
                this.entries = new ArrayList(this.count);
                int i = 0;
                while (i < this.count) {
                    ReportEntry entry = new ReportEntry();
                    entry.id = reader.readLong();
                    entry.type = reader.readInt();
                    entry.amount = reader.readInt();
                    // When amount is zero or less, no detail bytes are read and detail stays null;
                    // otherwise the detail's stage holds the same amount.
                    if (entry.amount > 0) {
                        entry.detail = new StateInfo();
                        entry.detail.readDetail(reader);
                        entry.detail.stage = entry.amount;
                    }
                    this.entries.add(entry);
                    i++;
                }
                this.flag = reader.readInt();
                // The trailing detail is read only for a positive flag, which is copied into its
                // index; otherwise detail keeps its previous value.
                if (this.flag > 0) {
                    this.detail = new StateInfo();
                    this.detail.readDetail(reader);
                    this.detail.index = this.flag;
                    return;
                }
            }
        }
    }
}
