/*
 * Shared holder: EntryListPacket fills id, name, text, level and its flagged fields, while
 * SummaryListPacket fills id, tag, count and text.
 */
package com.belleria.war2victory.net.packet.misc;

public final class RecordEntry {
    public String name;
    public String text;
    public int id;
    public int level;
    public byte kind;
    public byte hasExtra;
    public String extra;
    public long expireTime;
    public byte hasNote;
    public String note;
    public int count;
    public String tag;
}
