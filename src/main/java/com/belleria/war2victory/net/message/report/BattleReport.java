package com.belleria.war2victory.net.message.report;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class BattleReport extends NetRequest {

    byte count;
    ArrayList items;

    int  status;
    int  rank;
    byte kind;
    int  total;

    @Override
    public final void parseResponse (PropertyTable p, int t) {
        switch (t) {
        case 1:
            byte[] temp = p.getByteArray ("data");
            ByteReader r = new ByteReader (temp);
            // count is a signed byte, so at most 127 groups are read. A value of 128 or more
            // arrives negative and the loop reads none.
            count = r.readByte ();
            items = new ArrayList ();
            for (int a = 0; a < count; a += 1) {
                UnitGroup g = new UnitGroup ();
                g.read (r);
                items.add (g);
            }
            status = r.readInt ();
            rank = r.readInt ();
            kind = r.readByte ();
            total = r.readInt ();
            break;
        }
    }
}
