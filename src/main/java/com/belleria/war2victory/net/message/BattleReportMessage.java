/*
 * Requests a battle report for a mode and decodes a counted list of records, each a long id, a
 * name and ten ints read in field order. describe sends the message type, mode and step, such as
 * "999,3,0".
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class BattleReportMessage extends NetRequest {

    public int recordCount;
    private int mode;
    private int step;
    public ArrayList records;

    public BattleReportMessage() {
        messageType = 999; // 0x3e7
        records = new ArrayList();
    }

    @Override
    public final String describe() {
        return messageType + "," + mode
                + "," + step;
    }

    /**
     * Also resets step to zero, so each new mode is described starting from step 0.
     */
    public final void setMode(int value) {
        mode = value;
        step = 0;
    }

    @Override
    public final void parseResponse(PropertyTable table, int id) {
        switch (id) {
            case 1:
                byte data[] = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                recordCount = reader.readInt();
                // records is reused between replies, so it is cleared before refilling; a count of
                // zero or less leaves it empty.
                if (records.size() > 0)
                    records.clear();
                for (int i = 0; i < recordCount; i++) {
                    BattleRecord record = new BattleRecord();
                    // There are twelve reads per record, and any mismatch with the reply layout
                    // shifts every later field and record.
                    record.recordId = reader.readLong();
                    record.playerName = reader.readString();
                    record.level = reader.readInt();
                    record.rank = reader.readInt();
                    record.victories = reader.readInt();
                    record.defeats = reader.readInt();
                    record.kills = reader.readInt();
                    record.losses = reader.readInt();
                    record.attack = reader.readInt();
                    record.defense = reader.readInt();
                    record.health = reader.readInt();
                    record.score = reader.readInt();
                    records.add(record);
                }

                break;
        }
    }
}
