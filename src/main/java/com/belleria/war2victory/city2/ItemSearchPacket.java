/*
 * Sends a type 2108 search with typeCode and a page size of 20, then scans the reply for the row
 * that matches the local game state. The reply's leading byte becomes mode and picks one of four
 * row layouts; tier, level and itemCount follow it. In each layout the row key is compared with a
 * field of the GameStatePacket that NetManager returns for 206, and foundIndex records the
 * position of the matching row. All other row values are read and dropped, so only the header
 * fields and foundIndex change.
 */
package com.belleria.war2victory.city2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class ItemSearchPacket extends NetRequest {
    public int level;
    public int tier;
    public int itemCount;
    public int foundIndex;
    private final int pageSize = 20;
    public byte mode;
    public byte typeCode;

    public ItemSearchPacket() {
        this.messageType = 2108;
    }

    @Override
    public final String describe() {
        // The request uses typeCode, which the sender sets; mode is filled from the response.
        return messageType + "," + typeCode + ",20";
    }

    @Override
    public final void parseResponse(PropertyTable response, int status) {
        // Fetched once per call and cast to GameStatePacket; its serverTime and createdTime fields
        // are the keys searched for in the rows.
        GameStatePacket gameState = (GameStatePacket)NetManager.getInstance().getPacket(206);
        switch(status) {
            case 1:
                byte[] data = response.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                this.mode = reader.readByte();
                this.tier = reader.readInt();
                this.level = reader.readInt();
                this.itemCount = reader.readInt();
                int time;
                int i;
                // Layout by mode: 0 and 5 key on a long compared with serverTime, 1 and 4 on an
                // int compared with createdTime; 2, 3 and any other value read no rows and leave
                // foundIndex unchanged.
                switch(this.mode) {
                    // Mode 0 row: long key, two ints, two strings, byte, long, byte, int.
                    case 0:
                        for(i = 0; i < this.itemCount; i++) {
                            long entryId = reader.readLong();
                            reader.readInt();
                            // A later match overwrites an earlier one, so with duplicate keys
                            // foundIndex ends at the last match; with no match it keeps its
                            // previous value.
                            if(gameState.serverTime == entryId) {
                                this.foundIndex = i;
                            }

                            reader.readInt();
                            reader.readString();
                            reader.readString();
                            reader.readByte();
                            reader.readLong();
                            reader.readByte();
                            reader.readInt();
                        }

                        return;
                    // Mode 1 row: int key, two ints, two strings, int, long, byte.
                    case 1:
                        for(i = 0; i < this.itemCount; i++) {
                            int entryKey = reader.readInt();
                            reader.readInt();
                            if(gameState.createdTime == entryKey) {
                                this.foundIndex = i;
                            }

                            reader.readInt();
                            reader.readString();
                            reader.readString();
                            reader.readInt();
                            reader.readLong();
                            reader.readByte();
                        }

                        return;
                    case 2:
                    case 3:
                    default:
                        return;
                    // Mode 4 row: int key, two ints, two strings, three ints.
                    case 4:
                        for(i = 0; i < this.itemCount; i++) {
                            time = reader.readInt();
                            reader.readInt();
                            if(gameState.createdTime == time) {
                                this.foundIndex = i;
                            }

                            reader.readInt();
                            reader.readString();
                            reader.readString();
                            reader.readInt();
                            reader.readInt();
                            reader.readInt();
                        }

                        return;
                    // Mode 5 row: long key, two ints, two strings, two ints; the case ends the
                    // switch without a return, since nothing follows it.
                    case 5:
                        for(i = 0; i < this.itemCount; i++) {
                            long entryId = reader.readLong();
                            reader.readInt();
                            if(gameState.serverTime == entryId) {
                                this.foundIndex = i;
                            }

                            reader.readInt();
                            reader.readString();
                            reader.readString();
                            reader.readInt();
                            reader.readInt();
                        }
                }
        }
    }
}
