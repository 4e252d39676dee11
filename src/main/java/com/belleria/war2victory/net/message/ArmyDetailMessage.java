/*
 * Requests army details for a position and decodes the reply into header stats plus a list of
 * units. setPosition stores the coordinates that describe emits after the message type.
 * parseResponse reads the byte array stored under "data" field by field, so the read order must
 * match the reply exactly.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ArmyDetailMessage extends NetRequest {

    public String title;
    public long timestamp;
    public int level;
    public String owner;
    public int hp;
    public int attack;
    public int defense;
    public int speed;
    public int morale;
    public int unitCount;
    private int posX;
    private int posY;
    public ArrayList units;

    public ArmyDetailMessage() {
        messageType = 997; // 0x3e5
        units = new ArrayList();
    }

    @Override
    public final String describe() {
        return messageType + "," + posX
                + "," + posY;
    }

    /**
     * Call this before describe; until then both coordinates are zero, giving "997,0,0".
     */
    public final void setPosition(int x, int y) {
        posX = x;
        posY = y;
    }

    @Override
    public final void parseResponse(PropertyTable table, int id) {
        // Only reply code 1 is decoded; any other code leaves every field as it was.
        switch (id) {
            case 1:
                byte data[] = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                title = reader.readString();
                timestamp = reader.readLong();
                level = reader.readInt();
                owner = reader.readString();
                hp = reader.readInt();
                attack = reader.readInt();
                defense = reader.readInt();
                speed = reader.readInt();
                morale = reader.readInt();
                unitCount = reader.readInt();
                // The same units list is reused across replies, so old units are dropped before
                // the new ones are added.
                if (units.size() > 0)
                    units.clear();
                for (int i = 0; i < unitCount; i++) {
                    ArmyUnit unit = new ArmyUnit();
                    unit.unitId = reader.readInt();
                    unit.unitName = reader.readString();
                    unit.unitLevel = reader.readInt();
                    unit.unitCount = reader.readInt();
                    units.add(unit);
                }

                break;
        }
    }
}
