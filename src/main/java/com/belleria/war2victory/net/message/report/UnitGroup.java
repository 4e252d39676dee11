/*
 * Reads one unit group for BattleReport: a kind byte, a label, two counted lists of ItemEntry, an
 * int value, a counted list of IdRef indexes and a final int. The count for the third list is held
 * only in a local, so listC.size() is the only record of it.
 */
package com.belleria.war2victory.net.message.report;

import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class UnitGroup {

    byte          kind;
    String        label;
    int           countA;
    ArrayList     listA;
    int           countB;
    ArrayList     listB;
    int           value;
    ArrayList     listC;
    int           tail;

    public final void read (ByteReader r) {
        int b;
        kind    = r.readByte ();
        label   = r.readString ();
        countA  = r.readInt ();
        listA = new ArrayList ();
        for (b = 0; b < countA; b += 1) {
            ItemEntry e = new ItemEntry ();
            e.read (r);
            listA.add (e);
        }
        countB  = r.readInt ();
        listB = new ArrayList ();
        for (b = 0; b < countB; b += 1) {
            ItemEntry e = new ItemEntry ();
            e.read (r);
            listB.add (e);
        }
        value   = r.readInt ();
        int c = r.readInt ();
        listC = new ArrayList ();
        for (b = 0; b < c; b += 1) {
            IdRef i = new IdRef ();
            i.index = r.readInt ();
            listC.add (i);
        }
        tail    = r.readInt ();
    }
}
