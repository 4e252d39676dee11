/*
 * Reads one detail record from a shared reader: a long id, a name, a long time and four ints, then
 * a counted list of slots. SummaryReport calls read once per entry, so read must consume exactly
 * this layout for the next record to line up.
 */
package com.belleria.war2victory.net.message.report;

import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class Detail {

    long       id;
    String     name;
    long       time;
    int        level;
    int        valueA;
    int        valueB;
    int        valueC;
    int        count;
    ArrayList  slots;

    public final void read (ByteReader r) {
        id      = r.readLong ();
        name    = r.readString ();
        time    = r.readLong ();
        level   = r.readInt ();
        valueA  = r.readInt ();
        valueB  = r.readInt ();
        valueC  = r.readInt ();
        count   = r.readInt ();
        slots = new ArrayList ();
        for (int b = 0; b < count; b += 1) {
            Slot s = new Slot ();
            s.id = r.readInt ();
            s.name = r.readString ();
            s.value = r.readInt ();
            slots.add (s);
        }
    }
}
