/*
 * Reads one unit from a shared reader as a byte kind followed by an int value; both world-state
 * packets call it once per unit.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.io.ByteReader;

public final class UnitEntry {
   public byte kind;
   public int value;

   public final void read(ByteReader reader) {
      this.kind = reader.readByte();
      this.value = reader.readInt();
   }
}
