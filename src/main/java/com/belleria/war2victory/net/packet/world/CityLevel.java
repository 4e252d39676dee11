/*
 * Requests data for one city: setCityId() stores the id, describe() renders it after type 1818,
 * and parseResponse() on status 1 reads the id and then a level back from the "data" bytes.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class CityLevel extends NetRequest {
    long cityId;
    int cityLevel;
    
    public CityLevel() {
        messageType = 1818;
    }
    
    @Override
    public final String describe() {
        // Only the id is rendered; cityLevel never appears in this string.
        return messageType + "," + cityId;
    }
    
    public final void setCityId(long cityId) {
        this.cityId = cityId;
    }
    
    @Override
    public final void parseResponse(PropertyTable table, int status) {
        switch (status) {
        case 1:
            final byte[] byteArray = table.getByteArray("data");
            final ByteReader getData = new ByteReader(byteArray);
            this.cityId = getData.readLong();
            this.cityLevel = getData.readInt();
            break;
        }
    }
}
