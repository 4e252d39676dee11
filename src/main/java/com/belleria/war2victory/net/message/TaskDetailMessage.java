/*
 * Requests task details for a position and decodes a fixed header followed by a counted list of
 * step records. describe sends the message type and the two coordinates, for example "1217,2,5".
 * parseResponse reads the "data" bytes strictly in field order.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class TaskDetailMessage extends NetRequest {
    public byte status;
    public int level;
    public int experience;
    public int cost;
    public byte category;
    public String title;
    public String content;
    public byte flag;
    public long time;
    public int stepCount;
    public int posX;
    public int posY;
    public ArrayList steps;

    public TaskDetailMessage() {
        messageType = 1217; // 0x4c1
        steps = new ArrayList();
    }

    @Override
    public final String describe() {
        return messageType + "," + posX
                + "," + posY;
    }

    /**
     * posX and posY are public, so they may also be set directly; describe reads whatever they
     * hold.
     */
    public final void setPosition(int x, int y) {
        posX = x;
        posY = y;
    }

    @Override
    public final void parseResponse(PropertyTable table, int id) {
        // Replies other than code 1 leave all fields as they were.
        switch (id) {
            case 1:
                byte data[] = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                status = reader.readByte();
                level = reader.readInt();
                experience = reader.readInt();
                cost = reader.readInt();
                category = reader.readByte();
                title = reader.readString();
                content = reader.readString();
                flag = reader.readByte();
                time = reader.readLong();
                stepCount = reader.readInt();
                // steps is reused across replies and emptied first; a stepCount of zero or less
                // then leaves it empty.
                if (steps.size() > 0) {
                    steps.clear();
                }
                if (stepCount > 0) {
                    for (int i = 0; i < stepCount; i++) {
                        TaskRecord record = new TaskRecord();
                        // Each step reads a long id, two strings, two ints and one byte, in this
                        // order.
                        record.recordId = reader.readLong();
                        record.name = reader.readString();
                        record.description = reader.readString();
                        record.amount = reader.readInt();
                        record.index = reader.readInt();
                        record.kind = reader.readByte();
                        steps.add(record);
                    }

                }
                break;
        }
    }
}
