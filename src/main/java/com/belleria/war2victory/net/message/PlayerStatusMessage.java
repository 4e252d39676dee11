/*
 * Sends an energy request and decodes a player status reply of flags, three timestamps, score,
 * gold and a counted item list. parseResponse writes every field under a per-instance lock, and
 * the getters read under the same lock, so a getter waits while a reply is being decoded. Items
 * are read as id, name, icon name and count.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

public final class PlayerStatusMessage extends NetRequest {
    private byte category;
    private int energy;
    private byte rankLevel;
    private byte flagA;
    private byte flagB;
    private byte state;
    private long timeA;
    private long timeB;
    private long timeC;
    private int gold;
    private int score;
    private List entries;
    private Object lock;

    public PlayerStatusMessage() {
        lock = new Object();
        messageType = 1020;
    }

    @Override
    public final String describe() {
        // The result ends with a trailing comma: setEnergy(5) gives "1020,10,5,".
        return messageType + "," + category
                + "," + energy + ",";
    }


    public final void setEnergy(int value) {
        // Category is fixed at 10 whenever energy is set.
        category = 10;
        energy = value;
        // Energy is kept at 1 or more: 0 and -5 both become 1.
        if (energy <= 0)
            energy = 1;
    }

    @Override
    public final void parseResponse(PropertyTable table, int code) {
        synchronized (lock) {
            switch (code) {
                case 1:
                    byte[] arrayOfByte = table.getByteArray("data");
                    ByteReader reader = new ByteReader(arrayOfByte);
                    rankLevel = reader.readByte();

                    flagA = reader.readByte();
                    flagB = reader.readByte();
                    state = reader.readByte();
                    timeA = reader.readLong();
                    timeB = reader.readLong();
                    timeC = reader.readLong();
                    // Score is read before gold; swapping these reads would swap the two values.
                    score = reader.readInt();
                    gold = reader.readInt();
                    int length = reader.readInt();
                    // A new list is made for each reply; a count of zero or less leaves it empty.
                    entries = new ArrayList();
                    for (int i = 0; i < length; ++i) {
                        ItemEntry entry = new ItemEntry();
                        entry.itemId = reader.readInt();
                        entry.itemName = reader.readString();
                        entry.iconName = reader.readString();
                        entry.itemCount = reader.readInt();
                        entries.add(entry);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public final int getScore() {
        synchronized (lock) {
            return score;
        }
    }

    public final int getGold() {
        synchronized (lock) {
            return gold;
        }
    }

    public final byte getRankLevel() {
        synchronized (lock) {
            return rankLevel;
        }
    }

    public final byte getFlagA() {
        synchronized (lock) {
            return flagA;
        }
    }

    public final byte getFlagB() {
        synchronized (lock) {
            return flagB;
        }
    }

    public final boolean isActive() {
        synchronized (lock) {
            // Only a state byte of exactly 1 counts as active; before any reply, state is 0.
            return state == 1;
        }
    }

    public final List getEntries() {
        synchronized (lock) {
            // Before the first reply an empty list is created and kept, so callers never get null.
            if (entries == null) {
                entries = new ArrayList(0);
            }
            return entries;
        }
    }
}
