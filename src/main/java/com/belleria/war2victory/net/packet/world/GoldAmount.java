/*
 * Stores a single gold amount: setGold() sets it, describe() renders it after type 1813, and
 * parseResponse() on status 1 replaces it with a long read from the "data" bytes.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class GoldAmount extends NetRequest {
    long gold;
    
    public GoldAmount() {
        messageType = 1813;
    }
    
    @Override
    public final String describe() {
        return messageType + "," + gold;
    }
    
    public final void setGold(long goldAmount) {
        this.gold = goldAmount;
    }
    
    @Override
    public final void parseResponse(PropertyTable table, int status) {
        switch (status) {
        case 1:
            final byte[] byteArray = table.getByteArray("data");
            final ByteReader iterator = new ByteReader(byteArray);
            // Replies with any other status leave the gold value as it was.
            this.gold = iterator.readLong();
            break;
        }
    }
}
