/*
 * Two ints read in order; SummaryReport fills its third and fourth lists with these.
 */
package com.belleria.war2victory.net.message.report;

import com.belleria.war2victory.io.ByteReader;

public final class Pair {

    int first;
    int second;

    public final void read (ByteReader r) {
        first   = r.readInt ();
        second  = r.readInt ();
    }
}
