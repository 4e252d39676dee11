/*
 * Renders type 1810 with updatedAt, troopCount, troopLevel and slot in describe(), each set
 * directly on public fields; on status 1, parseResponse() builds a new UnitInfo and lets
 * readBrief() fill it from the "data" bytes.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class TroopInfo extends NetRequest {
    public UnitInfo detail;
    public long updatedAt;
    public int troopCount;
    public int troopLevel;
    public int slot;
    
    
    public TroopInfo() {
        messageType = 1810;
    }
    
    @Override
    public final String describe() {
        // For values 100, 5, 2 and 1 the result is "1810,100,5,2,1,", trailing comma included.
        return this.messageType + "," + new StringBuilder().append(updatedAt).toString() + "," 
                + new StringBuilder().append(troopCount).toString() + "," 
                + new StringBuilder().append(troopLevel).toString() + "," 
                + new StringBuilder().append(slot).toString() + ",";
    }
    
    @Override
    public final void parseResponse(PropertyTable table, int status) {
        switch (status) {
        case 1:
            final byte[] byteArray = table.getByteArray("data");
            final ByteReader getData = new ByteReader(byteArray);
            // The count, level and slot fields are not touched by the reply.
            this.detail = new UnitInfo();
            this.detail.readBrief(getData);
            break;
        }
    }
}
