/*
 * Requests a page of units under message type 2104 and parses the reply into UnitInfo objects.
 * describe sends mode, a fixed page size of 20 and active; resetState sets those two request
 * fields to 1 and 0 before a new query.
 */
package com.belleria.war2victory.city2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.packet.world.UnitInfo;

import java.util.ArrayList;

public final class ItemPagePacket extends NetRequest {
    public int page;
    public ArrayList items;
    public int count;
    public byte active = 0;
    public int mode;
    public int pageCount;

    public ItemPagePacket() {
        this.messageType = 2104;
    }

    @Override
    public final String describe() {
        return messageType + "," + this.mode + ",20," + this.active;
    }

    @Override
    public final void parseResponse(PropertyTable response, int status) {
        // On status 1 items is replaced with a new list sized by count, so a list a caller already
        // holds is not changed by later replies.
        if(status == 1) {
            byte[] data = response.getByteArray("data");
            ByteReader reader = new ByteReader(data);
            this.page = reader.readInt();
            this.pageCount = reader.readInt();
            this.count = reader.readInt();
            this.items = new ArrayList(this.count);

            // Each unit reads an int, a string, four ints and two bytes in that order; count of
            // zero leaves items empty.
            for(int i = 0; i < this.count; i++) {
                UnitInfo unit = new UnitInfo();
                unit.unitId = reader.readInt();
                unit.name = reader.readString();
                unit.level = reader.readInt();
                unit.posX = reader.readInt();
                unit.posY = reader.readInt();
                unit.power = reader.readInt();
                unit.kind = reader.readByte();
                unit.state = reader.readByte();
                items.add(unit);
            }
        }
    }

    public final void resetState() {
        this.mode = 1;
        this.active = 0;
    }
}
