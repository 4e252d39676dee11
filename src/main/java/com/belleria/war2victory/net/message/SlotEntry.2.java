package com.belleria.war2victory.net.message;

/**
 * Slot in a paged list. State 2 marks it finished and any other state marks it pending.
 */
public final class SlotEntry {
    public long slotId;
    public String slotName;
    public byte slotState;
}
