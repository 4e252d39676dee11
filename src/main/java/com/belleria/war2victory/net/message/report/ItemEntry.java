/*
 * Id, name and amount entry; UnitGroup reads two counted lists of these.
 */
package com.belleria.war2victory.net.message.report;

import com.belleria.war2victory.io.ByteReader;

public final class ItemEntry {

    int    id;
    String name;
    int    amount;

    public final void read (ByteReader r) {
        id      = r.readInt ();
        name    = r.readString ();
        amount  = r.readInt ();
    }
}
