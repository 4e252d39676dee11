/*
 * Carries an x,y position set through setPosition and reported by describe, and decodes a type-1
 * response of count SoldierInfo entries read with readBrief.
 */
package com.belleria.war2victory.message.battle;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class PositionMessage extends NetRequest {
    public int count;
    public ArrayList items;
    private int x;
    private int y;

    public PositionMessage() { this.messageType = 807; }

    @Override
    public final String describe() {
        // For x 3 and y 4 this gives "807,3,4"; without a call to setPosition, both read 0.
        return this.messageType + "," + this.x + "," + this.y;
    }

    public final void setPosition(int newX, int newY) {
        this.x = newX;
        this.y = newY;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        switch (type) {
            case 1: {
                byte[] data = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                this.count = reader.readInt();
                this.items = new ArrayList();
                int i = 0;
                while (i < this.count) {
                    SoldierInfo soldier = new SoldierInfo();
                    // readBrief skips id and name, so those stay 0 and null in each item.
                    soldier.readBrief(reader);
                    this.items.add(soldier);
                    i++;
                }
            }
        }
    }
}
