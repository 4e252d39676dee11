/*
 * Reads a byte count and a duration from a shared reader, then that many SlotEntry records, each
 * made of a long id, an int amount and a long time.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class TimedSlots {
   public byte count;
   public long durationMs;
   public ArrayList entries;

   public final void read(ByteReader reader) {
      this.count = reader.readByte();
      // The duration is multiplied by 1000 as it is read, so a wire value of 60 becomes 60000.
      this.durationMs = reader.readLong() * 1000L;
      this.entries = new ArrayList(this.count);

      for(int index = 0; index < this.count; ++index) {
         SlotEntry entry = new SlotEntry();
         entry.id = reader.readLong();
         entry.amount = reader.readInt();
         entry.time = reader.readLong();
         this.entries.add(entry);
      }

   }
}
