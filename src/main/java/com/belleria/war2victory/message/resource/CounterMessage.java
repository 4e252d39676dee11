/*
 * Decodes a type-1 response of two longs, first into totalCount and then into totalAmount; other
 * types leave both unchanged.
 */
package com.belleria.war2victory.message.resource;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class CounterMessage extends NetRequest {
    public long totalCount;
    public long totalAmount;

    public CounterMessage() { this.messageType = 603; }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        switch (type) {
            case 1: {
                byte[] data = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                this.totalCount = reader.readLong();
                this.totalAmount = reader.readLong();
            }
        }
    }
}
