/*
 * Holds seven ints for one stat entry. read fills them in declaration order from the shared
 * reader, so the caller's next read starts right after this entry.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.io.ByteReader;

public final class CityStats {
  public int attackA;
  public int attackB;
  public int defenseA;
  public int defenseB;
  public int speed;
  public int range;
  public int morale;
  
  public final void read(ByteReader br) {
    attackA = br.readInt();
    attackB = br.readInt();
    defenseA = br.readInt();
    defenseB = br.readInt();
    speed = br.readInt();
    range = br.readInt();
    morale = br.readInt();
  }
}
