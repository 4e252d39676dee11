/*
 * Reads a group id followed by a counted list of name-and-amount tags. ListReport calls read in
 * sequence, so each call must consume its whole entry.
 */
package com.belleria.war2victory.net.message.report;

import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class Group {

    int       id;
    int       count;
    ArrayList tags;

    public final void read (ByteReader r) {
        id = r.readInt ();
        count = r.readInt ();
        tags = new ArrayList ();
        for (int b = 0; b < count; b += 1) {
            Tag g = new Tag ();
            g.name = r.readString ();
            g.amount = r.readInt ();
            tags.add (g);
        }
    }
}
