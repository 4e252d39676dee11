/*
 * Carries an order id and an amount in public fields that describe() renders after type 1824;
 * parseResponse() ignores every reply.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ConsumeRecord extends NetRequest {
    public long orderId;
    public long amount;
    
    public ConsumeRecord() {
        messageType = 1824;
    }
    
    @Override
    public final String describe() {
        // The string ends with a trailing comma, e.g. "1824,7,100,".
        return messageType + "," + new StringBuilder().append(orderId).toString() + "," 
                + new StringBuilder().append(amount).toString() + ",";
    }
    
    @Override
    public final void parseResponse(PropertyTable table, int status) {
    }
}
