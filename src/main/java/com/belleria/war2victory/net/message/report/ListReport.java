/*
 * Decodes a response holding an int count followed by that many groups, each parsed by Group.read
 * from the same reader. Only result code 1 is handled; other codes leave count and items
 * unchanged.
 */
package com.belleria.war2victory.net.message.report;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ListReport extends NetRequest {

    int      count;
    ArrayList items;

    public ListReport () {
        super ();
    }

    @Override
    public final void parseResponse (PropertyTable p, int t) {
        switch (t) {
        case 1:
            byte[] temp = p.getByteArray ("data");
            ByteReader r = new ByteReader (temp);
            // A zero or negative count leaves items empty.
            count = r.readInt ();
            items = new ArrayList ();
            int a;
            for (a = 0; a < count; a += 1) {
                Group g = new Group ();
                g.read (r);
                items.add (g);
            }
            break;
        }
    }
}
