/*
 * Carries a building id and level: setBuilding() stores them, describe() renders type 1820
 * followed by both values separated by commas, and parseResponse() overwrites both from the
 * reply's "data" bytes when the status is 1.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class BuildingState extends NetRequest {
    long buildingId;
    int buildingLevel;
    
    public BuildingState() {
        messageType = 1820;
    }
    
    @Override
    public final String describe() {
        // For id 5 and level 3 this yields "1820,5,3".
        return messageType + "," + this.buildingId + "," + this.buildingLevel;
    }
    
    public final void setBuilding(long buildingId, int buildingLevel) {
        this.buildingId = buildingId;
        this.buildingLevel = buildingLevel;
    }
    
    @Override
    public final void parseResponse(PropertyTable table, int status) {
        switch (status) {
        case 1:
            final byte[] byteArray = table.getByteArray("data");
            final ByteReader getData = new ByteReader(byteArray);
            this.buildingId = getData.readLong();
            // The int level follows the long id in the payload, and the reads must keep that
            // order.
            this.buildingLevel = getData.readInt();
            break;
        }
    }
}
