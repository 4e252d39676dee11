/*
 * Holds one slot record filled by TimedSlots.read: a long id, an int amount and a long time.
 */
package com.belleria.war2victory.net.message2;

public final class SlotEntry {
   public long id;
   public int amount;
   public long time;
}
