/*
 * Reads a score and a player name from a reply on status 1; describe() renders the score after
 * type 1816, and neither field has a setter.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class NameAndScore extends NetRequest {
    public String playerName;
    public long score;
    
    public NameAndScore() {
        messageType = 1816;
    }
    
    @Override
    public final String describe() {
        return messageType + "," + score;
    }
    
    @Override
    public final void parseResponse(PropertyTable table, int status) {
        switch (status) {
        case 1:
            final byte[] byteArray = table.getByteArray("data");
            final ByteReader getData = new ByteReader(byteArray);
            // The long score precedes the name string in the payload.
            this.score = getData.readLong();
            this.playerName = getData.readString();
            break;
        }
    }
}
