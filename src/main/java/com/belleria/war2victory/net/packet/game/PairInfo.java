/*
 * Two ints, index then value, read in that order by readFrom from a shared reader.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.io.ByteReader;

public final class PairInfo
{
    public int index;
    public int value;
    
    public final void readFrom(final ByteReader inS) {
        this.index = inS.readInt();
        this.value = inS.readInt();
    }
}
