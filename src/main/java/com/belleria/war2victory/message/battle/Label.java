/*
 * Holds one labelled record decoded from a byte stream: read fills an int id and then three
 * strings, in fixed order.
 */
package com.belleria.war2victory.message.battle;

import com.belleria.war2victory.io.ByteReader;

public final class Label {
    public int    id;
    public String name;
    public String title;
    public String description;

    public final void read (ByteReader r) {
        id          = r.readInt ();
        name        = r.readString ();
        title       = r.readString ();
        description = r.readString ();
    }
}
