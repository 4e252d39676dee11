/*
 * Pages through a member list: setVersion() fills the value describe() renders after type 1821,
 * and parseResponse() on status 1 reads a page number, a count, and then that many member records
 * into a new list.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class MemberList extends NetRequest {   
    private long version;
    public int memberCount;
    public int page;
    public ArrayList members;
    
    public MemberList() {
        messageType = 1821;
    }
    
    @Override
    public final String describe() {
        return messageType + "," + this.version;
    }
    
    public final void setVersion(long version) {
        this.version = version;
    }
    
    @Override
    public final void parseResponse(PropertyTable table, int status) {
        switch (status) {
        case 1:
            final byte[] byteArray = table.getByteArray("data");
            final ByteReader getData = new ByteReader(byteArray);
            this.page = getData.readInt();
            this.memberCount = getData.readInt();
            // The list is rebuilt on each reply, so members from an earlier page are dropped; a
            // count of zero or below leaves it empty.
            this.members = new ArrayList();
            for (int i = 0; i < this.memberCount; ++i) {
                final Unit member = new Unit();
                // Each record is an int id followed by name and title strings, read in that order
                // into a new Unit.
                member.id = getData.readInt();
                member.name = getData.readString();
                member.title = getData.readString();
                this.members.add(member);
            }
            break;
        }
    }
}
