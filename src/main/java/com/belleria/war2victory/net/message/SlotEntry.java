package com.belleria.war2victory.net.message;

/**
 * PlayerInfoPacket fills these in the order id, name, level, count.
 */
public final class SlotEntry
{
    public int id;
    public String name;
    public int level;
    public int count;

    // A slot of a paged list (PagedListMessage): state 2 marks it finished, any other pending.
    public long slotId;
    public String slotName;
    public byte slotState;
}
