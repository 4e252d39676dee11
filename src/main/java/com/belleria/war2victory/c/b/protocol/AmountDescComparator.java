/*
 * Sorts TroopRecord objects by power, highest first, for SortedListPacket; equal powers compare as
 * 0, so the stable Collections.sort keeps their received order.
 */
package com.belleria.war2victory.c.b.protocol;

import java.util.Comparator;

final class AmountDescComparator
    implements Comparator
{
    final SortedListPacket owner;

    AmountDescComparator(SortedListPacket sortedlistpacket)
    {
        owner = sortedlistpacket;
    }

    @Override
    public final int compare(Object first, Object second)
    {
        TroopRecord va = (TroopRecord)first;
        TroopRecord vb = (TroopRecord)second;
        if(va.power < vb.power)
            return 1;
        return va.power != vb.power ? -1 : 0;
    }
}
