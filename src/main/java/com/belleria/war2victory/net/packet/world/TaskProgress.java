/*
 * Asks about one target's progress: setTarget() stores an id and a type, describe() renders them
 * after type 1822 as id then type, and parseResponse() reads current and max steps from the "data"
 * bytes.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class TaskProgress extends NetRequest {    
    private int targetType;
    private long targetId;
    public int maxStep;
    public int currentStep;
    
    public TaskProgress() {
        messageType = 1822;
    }
    
    @Override
    public final String describe() {
        // The output follows setTarget()'s argument order, e.g. id 12 and type 3 give "1822,12,3".
        return this.messageType + "," + this.targetId + "," + this.targetType;
    }
    
    public final void setTarget(long targetId, int targetType) {
        this.targetId = targetId;
        this.targetType = targetType;
    }
    
    @Override
    public final void parseResponse(PropertyTable table, int status) {
        switch (status) {
        // Only status 2 is decoded here; a status of 1 leaves both step values unchanged.
        case 2:
            final byte[] byteArray = table.getByteArray("data");
            final ByteReader getData = new ByteReader(byteArray);
            this.currentStep = getData.readInt();
            this.maxStep = getData.readInt();
            break;
        }
    }
}
