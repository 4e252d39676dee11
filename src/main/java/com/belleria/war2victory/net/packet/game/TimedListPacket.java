/*
 * Requests message type 0x219 (537) for an id and decodes a titled, timed list of ItemEntry
 * records plus a rate string. Parsing and every getter hold one static lock shared by all
 * instances of this class, so a reader never sees a reply half applied.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

public final class TimedListPacket extends NetRequest {
    private long time;
    private String title;
    private List items;
    private String rate;
    private static final Object lock = new Object();
    private long id;
    private int size;
    private int count;

    public TimedListPacket() {
        this.messageType = 0x219;
    }

    @Override
    public final String describe() {
        // Yields "537,<id>", with id 0 until setId runs.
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
                    // Layout: title, then time as a long, count as an int, size as an int, then
                    // size entries, then rate.
                    this.time = buffer.readLong();
                    this.count = buffer.readInt();
                    this.size = buffer.readInt();
                    this.items = new ArrayList();
                    ItemEntry entry;

                    // Entries arrive as id, name, count, price. size sets the loop bound, and a
                    // negative size reads none.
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
     * Returns an empty list rather than null before any parse, and hands out the live list itself.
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
            // Lowers time by 1000 per call, so 3000 becomes 2000; there is no floor at zero.
            this.time -= 0x3e8;
        }
    }

    public final float getRate() {
        synchronized (lock) {
            // Throws NullPointerException before a reply sets rate, and NumberFormatException on
            // text that is not a number.
            return Float.parseFloat(this.rate);
        }
    }
}
