/*
 * Decodes a summary response made of four counted lists followed by a string and an int, all read
 * from one reader in fixed order. The first list is read inline as time-amount pairs and the
 * second delegates to Detail.read. The last two both use Pair.read, so lists C and D share a
 * layout. Only result code 1 is handled.
 */
package com.belleria.war2victory.net.message.report;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class SummaryReport extends NetRequest {

    int       countA;
    ArrayList listA;
    int       countB;
    ArrayList listB;
    int       countC;
    ArrayList listC;
    int       countD;
    ArrayList listD;
    String    text;
    int       value;

    public SummaryReport () {
        super ();
    }

    @Override
    public final void parseResponse (PropertyTable p, int t) {
        switch (t) {
        case 1:
            byte[] temp = p.getByteArray ("data");
            ByteReader r = new ByteReader (temp);
            countA = r.readInt ();
            listA = new ArrayList ();
            // The loop index a is reused across all four lists. Each count is read right before
            // its list, which keeps the reader aligned.
            int a;
            for (a = 0; a < countA; a += 1) {
                LongCount l = new LongCount ();
                l.time = r.readLong ();
                l.amount = r.readInt ();
                listA.add (l);
            }
            countB = r.readInt ();
            listB = new ArrayList ();
            for (a = 0; a < countB; a += 1) {
                Detail d = new Detail ();
                d.read (r);
                listB.add (d);
            }
            countC = r.readInt ();
            listC = new ArrayList ();
            for (a = 0; a < countC; a += 1) {
                Pair u = new Pair ();
                u.read (r);
                listC.add (u);
            }
            countD = r.readInt ();
            listD = new ArrayList ();
            for (a = 0; a < countD; a += 1) {
                Pair u = new Pair ();
                u.read (r);
                listD.add (u);
            }
            // The trailing string and int come only after every list entry has been consumed.
            text    = r.readString ();
            value   = r.readInt ();
            break;
        }
    }
}
