/*
 * Time and amount pair that SummaryReport fills for its first list.
 */
package com.belleria.war2victory.net.message.report;

public final class LongCount {

    long time;
    int  amount;
}
