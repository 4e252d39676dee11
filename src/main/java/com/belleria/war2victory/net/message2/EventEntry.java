/*
 * Reads one event from a shared reader as a byte kind followed by an int time, and widens that int
 * into the long field.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.io.ByteReader;

public final class EventEntry {
   public long time;
   public byte kind;

   public final void read(ByteReader reader) {
      this.kind = reader.readByte();
      this.time = reader.readInt();
   }
}
