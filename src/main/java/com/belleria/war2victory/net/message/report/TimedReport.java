/*
 * Decodes a timed response: a long time, two ints and a long count, then that many records. Each
 * record holds two longs, two strings and a long. Only result code 1 fills the fields; other codes
 * leave them unchanged.
 */
package com.belleria.war2victory.net.message.report;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class TimedReport extends NetRequest {

    long       time;
    int        valueA;
    int        valueB;
    long       count;
    ArrayList  list;

    public TimedReport () {
        super ();
    }

    @Override
    public final void parseResponse (PropertyTable p, int t) {
        switch (t) {
        case 1:
            byte[] temp = p.getByteArray ("data");
            ByteReader r = new ByteReader (temp);
            time    = r.readLong ();
            valueA  = r.readInt ();
            valueB  = r.readInt ();
            count   = r.readLong ();
            list = new ArrayList ();
            // count is a long, so the int index is widened for each comparison; a zero or negative
            // count adds no records.
            for (int b = 0; b < count; b += 1) {
                Record c = new Record ();
                c.id = r.readLong ();
                c.time = r.readLong ();
                c.nameA = r.readString ();
                c.nameB = r.readString ();
                c.valueA = r.readLong ();
                list.add (c);
            }
            break;
        }
    }
}
