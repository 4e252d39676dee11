/*
 * Stores a single food amount: setFood() sets it, describe() renders it after type 1814, and
 * parseResponse() on status 1 replaces it with a long read from the "data" bytes.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class FoodAmount extends NetRequest {
    long food;
    
    public FoodAmount() {
        messageType = 1814;
    }
    
    @Override
    public final String describe() {
        return messageType + "," + food;
    }
    
    public final void setFood(long food) {
        this.food = food;
    }
    
    @Override
    public final void parseResponse(PropertyTable table, int status) {
        switch (status) {
        case 1:
            final byte[] byteArray = table.getByteArray("data");
            final ByteReader iterator = new ByteReader(byteArray);
            // The reply overwrites the value set earlier, so describe() afterwards shows the
            // server's amount.
            this.food = iterator.readLong();
            break;
        }
    }
}
