/*
 * One troop row, filled by readFrom from a ByteReader shared with the rest of the reply.
 */
package com.belleria.war2victory.city2;

import com.belleria.war2victory.io.ByteReader;

public final class TroopEntry {
       public int level;
       public long troopId;
       public byte type;
       public int count;
       public String name;
       public byte status;
       public long endTime;
       public String owner;
       public int power;

       /**
        * Reads in wire order a long troopId, two ints, name then owner, a byte type, a long
        * endTime, a byte status and an int power. Changing this order misreads every later row in
        * the same reply.
        */
       public final void readFrom(ByteReader reader) {
          this.troopId = reader.readLong();
          this.level = reader.readInt();
          this.count = reader.readInt();
          this.name = reader.readString();
          this.owner = reader.readString();
          this.type = reader.readByte();
          this.endTime = reader.readLong();
          this.status = reader.readByte();
          this.power = reader.readInt();
       }
    }
