/*
 * Decodes a type-1 response of two ints into mainValue and points.
 */
package com.belleria.war2victory.message.battle;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ScoreMessage extends NetRequest {
    public int mainValue;
    public int subValue;
    public int points;

    public ScoreMessage() { this.messageType = 803; }

    @Override
    public final String describe() {
        // Reports mainValue as last parsed or set; mainValue 10 and subValue 2 give "803,10,2,".
        return this.messageType + "," + this.mainValue + "," + this.subValue + ",";
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        switch (type) {
            case 1: {
                byte[] data = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                this.mainValue = reader.readInt();
                // The second int lands in points, so parsing leaves subValue as it was.
                this.points = reader.readInt();
            }
        }
    }
}
