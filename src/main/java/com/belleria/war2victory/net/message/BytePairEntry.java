/*
 * Holds a byte flag and an int value; ListSummaryPacket.describe prints each pair.
 */
package com.belleria.war2victory.net.message;

public final class BytePairEntry
{
    public byte flag;
    public int value;
}
