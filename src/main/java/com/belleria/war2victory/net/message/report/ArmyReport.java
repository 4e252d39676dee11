/*
 * Decodes a report response whose layout begins with two optional sections, each gated by a flag
 * byte. Three always-present parts follow: a list of positions, an int with a list of named
 * counts, then an int and a flag byte. Fields are read strictly in stream order into
 * package-private fields. When a flag is not 1, its section is absent from the stream and its
 * fields keep their earlier values.
 */
package com.belleria.war2victory.net.message.report;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ArmyReport extends NetRequest {

    int        code;
    int        subcode;
    byte       flagA;
    long       timeA;
    long       timeB;
    byte       flagB;
    int        countB;
    ArrayList  listB;
    byte       flagC;
    long       timeC;
    String     text;
    int        countC;
    ArrayList  listC;
    int        valueA;
    int        countD;
    ArrayList  listD;
    int        valueB;
    byte       flagD;

    @Override
    public final void parseResponse (PropertyTable p, int t) {
        switch (t) {
        case 1:
            byte[] temp = p.getByteArray ("data");
            ByteReader r = new ByteReader (temp);
            int b;
            code    = r.readInt ();
            subcode = r.readInt ();
            flagA   = r.readByte ();
            // optional section, sent only when the flag is 1
            if (flagA == (byte) 1) {
                timeA   = r.readLong ();
                timeB   = r.readLong ();
                flagB   = r.readByte ();
                countB  = r.readInt ();
                // Built fresh only inside the flagged section, so listB stays as it was when flagA
                // is not 1.
                listB = new ArrayList ();
                for (b = 0; b < countB; b += 1) {
                    Ref u = new Ref ();
                    u.id = r.readInt ();
                    listB.add (u);
                }
            }
            // The second flag gates a timestamp and a string; any byte other than 1 means neither
            // is in the stream.
            flagC = r.readByte ();
            if (flagC == (byte) 1) {
                timeC   = r.readLong ();
                text    = r.readString ();
            }
            // Unlike the optional sections, this list and the ones after it are always present and
            // are rebuilt on every parse.
            countC  = r.readInt ();
            listC = new ArrayList ();
            for (b = 0; b < countC; b += 1) {
                Position a = new Position ();
                a.row = r.readInt ();
                a.column = r.readInt ();
                a.depth = r.readInt ();
                listC.add (a);
            }
            valueA  = r.readInt ();
            countD  = r.readInt ();
            listD = new ArrayList ();
            for (b = 0; b < countD; b += 1) {
                NamedCount a = new NamedCount ();
                a.label = r.readString ();
                a.amount = r.readInt ();
                listD.add (a);
            }
            valueB  = r.readInt ();
            flagD   = r.readByte ();
            break;
        }
    }
}
