/*
 * Two-int holder that IntPairListPacket.describe casts its list items to.
 */
package com.belleria.war2victory.net.message;

public final class IntPair
{
    public int first;
    public int second;
}
