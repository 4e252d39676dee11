/*
 * Renders type 1809 and the public updatedAt field in describe(); on status 1, parseResponse()
 * replaces detail with a fresh UnitInfo that readBrief() fills from the "data" bytes.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ExpeditionInfo extends NetRequest {
    public UnitInfo detail;
    public long updatedAt;
    
    
    public ExpeditionInfo() {
        messageType = 1809;
    }
    
    @Override
    public final String describe() {
        return this.messageType + "," + new StringBuilder().append(updatedAt).toString() + ",";
    }
    
    @Override
    public final void parseResponse(PropertyTable table, int status) {
        switch (status) {
        case 1:
            final byte[] byteArray = table.getByteArray("data");
            final ByteReader getData = new ByteReader(byteArray);
            // A new object is built on each successful reply, so anyone holding the previous
            // detail keeps its old contents.
            this.detail = new UnitInfo();
            this.detail.readBrief(getData);
            break;
        }
    }
}
