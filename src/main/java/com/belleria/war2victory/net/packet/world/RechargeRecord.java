/*
 * Carries current and best scores in public fields rendered by describe() after type 1823;
 * parseResponse() ignores every reply.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class RechargeRecord extends NetRequest {
    public long currentScore;
    public long bestScore;
    
    public RechargeRecord() {
        messageType = 1823;
    }
    
    @Override
    public final String describe() {
        // With scores 40 and 90 this produces "1823,40,90,", trailing comma included.
        return this.messageType + "," + new StringBuilder().append(currentScore).toString() + "," 
                + new StringBuilder().append(bestScore).toString() + ",";
    }
    
    @Override
    public final void parseResponse(PropertyTable table, int recordId) {
    }
}
