/*
 * Requests message type 0x216 (534) for a given id and decodes a titled item list with a time, a
 * count, the entries and a rate string. The parser and every accessor lock one static monitor, so
 * all instances of this class take turns, and a getter never sees a half-parsed reply.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

public final class ItemListPacket extends NetRequest {
    private long time;
    private String title;
    private List items;
    private String rate;
    private static final Object lock = new Object();
    private long id;
    private int size;
    private int count;

    public ItemListPacket() {
        this.messageType = 0x216;
    }

    @Override
    public final String describe() {
        // Yields "534,<id>"; id is 0 until setId is called.
        return this.messageType + "," + this.id;
    }

    public final void setId(long val) {
        this.id = val;
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
        synchronized (lock) {
            switch (version) {
                case 1:
                    final byte[] packet = props.getByteArray("data");
                    final ByteReader buffer = new ByteReader(packet);
                    this.title = buffer.readString();
                    this.time = buffer.readLong();
                    // count is kept only for getCount, while size alone drives the loop below.
                    this.count = buffer.readInt();
                    this.size = buffer.readInt();
                    this.items = new ArrayList();
                    ItemEntry entry;

                    // Each entry is read as id, name, count, price; a negative size reads none.
                    for (int cursor = 0; cursor < this.size; cursor++) {
                        entry = new ItemEntry();
                        entry.id = buffer.readInt();
                        entry.name = buffer.readString();
                        entry.count = buffer.readInt();
                        entry.price = buffer.readInt();
                        this.items.add(entry);
                    }

                    this.rate = buffer.readString();
                    break;
            }
        }
    }

    public final String getTitle() {
        synchronized (lock) {
            return this.title;
        }
    }

    public final long getTime() {
        synchronized (lock) {
            return this.time;
        }
    }

    public final int getCount() {
        synchronized (lock) {
            return this.count;
        }
    }

    /**
     * Before any parse the list is created empty, so callers never get null. The live list is
     * returned, not a copy.
     */
    public final List getItems() {
        synchronized (lock) {
            if (this.items == null) {
                this.items = new ArrayList(0);
            }

            return this.items;
        }
    }

    public final void reduceTime() {
        synchronized (lock) {
            // Subtracts 1000 per call, so a time of 5000 becomes 4000; nothing stops it going
            // below zero.
            this.time -= 0x3e8;
        }
    }

    public final float getRate() {
        synchronized (lock) {
            // Throws NullPointerException if no reply has set rate, and NumberFormatException if
            // the text is not a number.
            return Float.parseFloat(this.rate);
        }
    }
}
