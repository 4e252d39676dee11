/*
 * Decodes a type-1 response of memberCount StateInfo entries, and reports power and position
 * through describe.
 */
package com.belleria.war2victory.message.battle;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class TeamMessage extends NetRequest {
    public long power;
    public int memberCount;
    public int x;
    public int y;
    public ArrayList members;

    public TeamMessage() { this.messageType = 802; }

    @Override
    public final String describe() {
        // Includes a trailing comma; power 100, x 3 and y 4 give "802,100,3,4,".
        return this.messageType + "," + this.power + "," + this.x + "," + this.y + ",";
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        switch (type) {
            case 1: {
                byte[] data = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                this.memberCount = reader.readInt();
                this.members = new ArrayList();
                int i = 0;
                while (i < this.memberCount) {
                    // Each entry is a long value, an int index and a long time, with count and
                    // label left unset, so neither StateInfo reader fits this layout.
                    StateInfo info = new StateInfo();
                    info.value = reader.readLong();
                    info.index = reader.readInt();
                    info.time = reader.readLong();
                    this.members.add(info);
                    i++;
                }
            }
        }
    }
}
