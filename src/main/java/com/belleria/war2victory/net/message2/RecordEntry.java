/*
 * Reads four bytes in the order subKind, rank, kind, level, which is not the order the fields are
 * declared.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.io.ByteReader;

public final class RecordEntry {
  byte kind;
  byte subKind;
  byte level;
  byte rank;

  public final void read(ByteReader br) {
    this.subKind = br.readByte();
    this.rank = br.readByte();
    this.kind = br.readByte();
    this.level = br.readByte();
  }
}
