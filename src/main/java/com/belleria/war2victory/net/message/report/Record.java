/*
 * One TimedReport list entry: two longs, two strings, one long.
 */
package com.belleria.war2victory.net.message.report;

public final class Record {

    long   id;
    long   time;
    String nameA;
    String nameB;
    long   valueA;
}
