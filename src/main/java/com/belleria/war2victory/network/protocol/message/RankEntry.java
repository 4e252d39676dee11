/*
 * One ranking record read by its constructor from a ByteReader in field order; extra is read only
 * when flag is 50 or more, and flagA and flagB are not read, so they start false.
 */
package com.belleria.war2victory.network.protocol.message;

import com.belleria.war2victory.io.ByteReader;

public final class RankEntry {
   public long timestamp;
   public byte kind;
   public byte state;
   /**
    * 部队种类.
    */
   public byte category;
   public String title;
   public String text;
   public int cost;
   public int level;
   public byte flag;
   public String extra;
   public int x;
   public int y;
   public long startTime;
   public long endTime;
   public long lastTime;
   public boolean flagA;
   public boolean flagB;

   /**
    * 构造方法.
    */
   public RankEntry(final ByteReader br) {
      this.timestamp = br.readLong();
      this.kind = br.readByte();
      this.state = br.readByte();
      this.category = br.readByte();
      this.title = br.readString();
      this.text = br.readString();
      this.cost = br.readInt();
      this.level = br.readInt();
      this.flag = br.readByte();
      if (this.flag >= 50) {
         this.extra = br.readString();
      }
      this.x = br.readInt();
      this.y = br.readInt();
      this.startTime = br.readLong();
      // endTime is the read long divided by 1000 with integer division plus 2, so 5999 becomes 7;
      // RankingPacket sorts entries by this value.
      this.endTime = (br.readLong() / 1000L + 2L);
      this.lastTime = br.readLong();
   }
}
