/*
 * Mutable pair of two ints, both set by the constructor and open to direct change.
 */
package com.belleria.war2victory.game.notice;

public final class IntPair
{
    public int first;
    public int second;

    public IntPair(final int first, final int second)
    {
        super();
        this.first = first;
        this.second = second;
    }
}
