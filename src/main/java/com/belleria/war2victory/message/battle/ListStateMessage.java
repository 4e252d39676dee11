/*
 * Decodes a type-1 response of entryCount StateInfo entries, each read with readShort. Other
 * response types leave the fields untouched.
 */
package com.belleria.war2victory.message.battle;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ListStateMessage extends NetRequest {
    public long firstTime;
    public long secondTime;
    public int entryCount;
    public ArrayList entries;

    public ListStateMessage() { this.messageType = 804; }

    @Override
    public final String describe() {
        // Ends with a trailing comma; firstTime 5 and secondTime 7 give "804,5,7,".
        return this.messageType + "," + this.firstTime + "," + this.secondTime + ",";
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        switch (type) {
            case 1: {
                byte[] data = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                this.entryCount = reader.readInt();
                this.entries = new ArrayList();
                int i = 0;
                // A count of zero or less yields an empty entries list.
                while (i < this.entryCount) {
                    StateInfo info = new StateInfo();
                    info.readShort(reader);
                    this.entries.add(info);
                    i++;
                }
            }
        }
    }
}
