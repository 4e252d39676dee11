/*
 * Requests a member page under message type 2105 and reads each reply row through
 * SlotData.readFrom. It also keeps a selection: setSelectedIndex stores an index and clears
 * selectedName, and the getters return both. The constructor starts with index -1 and an empty
 * name.
 */
package com.belleria.war2victory.city2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.listpacket.SlotData;

import java.util.ArrayList;

public final class MemberListPacket extends NetRequest {
    private String selectedName = "";
    private int selectedIndex;
    public int slot;
    public int page;
    public ArrayList members;
    public int mode;
    public int count;

    public MemberListPacket() {
        this.selectedIndex = -1;
        this.messageType = 2105;
    }

    @Override
    public final String describe() {
        return messageType + "," + this.mode + ",20";
    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
        this.selectedName = "";
    }

    @Override
    public final void parseResponse(PropertyTable response, int status) {
        if(status == 1) {
            byte[] data = response.getByteArray("data");
            ByteReader reader = new ByteReader(data);
            this.page = reader.readInt();
            this.slot = reader.readInt();
            this.count = reader.readInt();
            // members is replaced by a new list on each status-1 reply. Each SlotData reads its
            // own row from the shared reader, so the rows must be read one after another in order.
            this.members = new ArrayList();

            for(int i = 0; i < this.count; i++) {
                SlotData slot = new SlotData();
                slot.readFrom(reader);
                members.add(slot);
            }
        }

    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final String getSelectedName() {
        return this.selectedName;
    }
}
