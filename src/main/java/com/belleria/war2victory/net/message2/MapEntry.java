/*
 * Reads one map entry from a shared reader in the wire order time, label, slot, which differs from
 * the field order, so the reads must stay in this order.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.io.ByteReader;

public final class MapEntry {
   public short slot;
   public long time;
   public String label;

   public final void read(ByteReader reader) {
      this.time = reader.readLong();
      this.label = reader.readString();
      this.slot = reader.readShort();
   }
}
