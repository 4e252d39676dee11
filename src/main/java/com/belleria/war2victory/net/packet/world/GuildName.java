/*
 * Pairs an outgoing score with an incoming guild name and id: setGuildScore() fills the private
 * value that describe() renders after type 1819, and parseResponse() on status 1 reads a name and
 * then an id from the "data" bytes.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class GuildName extends NetRequest {   
    private long guildScore;
    public String guildName;
    public long guildId;
    
    public GuildName() {
        messageType = 1819;
    }
    
    @Override
    public final String describe() {
        return messageType + "," + this.guildScore;
    }
    
    public final void setGuildScore(long guildScore) {
        this.guildScore = guildScore;
    }
    
    @Override
    public final void parseResponse(PropertyTable table, int status) {
        switch (status) {
        case 1:
            final byte[] byteArray = table.getByteArray("data");
            final ByteReader getData = new ByteReader(byteArray);
            // The string comes before the long in the payload; swapping these reads would misalign
            // both values.
            this.guildName = getData.readString();
            this.guildId = getData.readLong();
            break;
        }
    }
}
