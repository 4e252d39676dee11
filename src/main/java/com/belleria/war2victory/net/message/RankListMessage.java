/*
 * Decodes reply 938 into a fresh list of RankEntry2 rows, then reads a trailing rank value and
 * update time. While reading, it looks up the cached message of type 206 from NetManager. It marks
 * as myEntry the first row whose playerId equals that message's serverTime field.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

import java.util.ArrayList;

public final class RankListMessage extends NetRequest {
    public ArrayList entries;
    public int count;
    public byte listType;
    public int rankValue;
    public long updateTime;
    /**
     * Stays null when no row matches, and is reset before each parse so an earlier match is not
     * carried over.
     */
    public RankEntry2 myEntry;

    public RankListMessage() {
        messageType = 938;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        byte[] data;
        ByteReader reader;
        RankEntry2 entry;
        GameStatePacket gameState;
        switch (type) {
            case 1:
                data = table.getBytes("data");
                reader = new ByteReader(data);
                listType = reader.readByte();
                count = reader.readInt();
                entries = new ArrayList();
                myEntry = null;
                int idx = 0;
                while (idx < count) {
                    entry = new RankEntry2();
                    entry.rank = reader.readInt();
                    entry.playerId = reader.readLong();
                    entry.playerName = reader.readString();
                    entry.guild = reader.readString();
                    entry.score = reader.readInt();
                    entry.level = reader.readInt();
                    entry.status = reader.readByte();

                    // This lookup runs once per row. The cast requires the message registered as
                    // 206 to be a GameStatePacket, otherwise it throws ClassCastException.
                    gameState = (GameStatePacket) NetManager.getInstance().getMessage(206);
                    // Checking that myEntry is null keeps the first matching row when several rows
                    // share the id.
                    if ((myEntry == null) && ((gameState.serverTime == entry.playerId))) {
                        myEntry = entry;
                    }
                    entries.add(entry);
                    idx++;
                }
                // These values are read after the list, so the loop must read exactly count rows
                // first.
                rankValue = reader.readInt();
                updateTime = reader.readLong();
                break;
        }
    }
}
