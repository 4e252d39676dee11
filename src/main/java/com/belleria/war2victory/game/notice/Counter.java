/*
 * Mutable record of a count, kind and group; both constructors set group to 10.
 */
package com.belleria.war2victory.game.notice;

public final class Counter
{
    public int count;
    public byte kind;
    public byte group;

    public Counter(final byte kind)
    {
        super();
        this.kind = kind;
        this.group = (byte)10;
        this.count = 1;
    }

    /**
     * kind keeps its default of 0.
     */
    public Counter(final int count)
    {
        super();
        this.group = (byte)10;
        this.count = count;
    }
}
