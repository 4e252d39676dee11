/*
 * Record of a time, kind and text; the constructor widens the int time to long, sets subKind to -1
 * and read to 0.
 */
package com.belleria.war2victory.game.notice;

public final class NoticeEntry
{
    public long time;
    public int kind;

    public int subKind;
    public byte read;
    public String text;

    public NoticeEntry(final int time, final int kind, final String text)
    {
        this.time = time;
        this.kind = kind;
        this.subKind = -1;
        this.read = (byte)0;
        this.text = text;
    }
}
