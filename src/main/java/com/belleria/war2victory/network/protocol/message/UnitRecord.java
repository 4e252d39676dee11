/*
 * One troop record in any of three wire layouts. The reader constructor stores the layout number
 * in category and reads that layout's fields in order: layouts 0 and 1 share most fields and read
 * extra only when tier is 50 or more, while layout 2 reads a different set with extra always
 * present. The no-argument constructor leaves every field at its default for callers that fill it
 * themselves, as MapInfoPacket does.
 */
package com.belleria.war2victory.network.protocol.message;

import com.belleria.war2victory.io.ByteReader;

public final class UnitRecord {
   /**
    * 部队种类.
    */
   public byte category;
   /**
    * 部队品质.
    */
   public byte quality;
   /**
    * 部队ID.
    */
   public long id;
   /**
    * 部队等级.
    */
   public byte level;
   /**
    * FormationPacket copies rank -10 units into its side lists and moves rank-2 units to the
    * front.
    */
   public byte rank;
   public String name;
   public int cost;
   public int count;
   public byte tier;
   public String extra;
   /**
    * x坐标.
    */
   public int x;
   /**
    * y坐标.
    */
   public int y;
   public long timeA;
   /**
    * Sort key in FormationPacket; the reader stores the read long divided by 1000 plus 2, so 12000
    * becomes 14.
    */
   public long timeB;
   public long timeC;
   public byte subtype;
   public int bonus;
   public long type;
   public byte typeB;
   public String text;
   public byte kindB;
   /**
    * 编号.
    */
   public int index;
   /**
    * 标签.
    */
   public String label;
   public long stamp;
   public String note;
   /**
    * 数量.
    */
   public int count2;
   public boolean flagA;
   public boolean flagB;

   /**
    * 构造方法.
    */
   public UnitRecord() {
   }

   /**
    * layout picks the field layout and is kept in category. A layout other than 0, 1 or 2 reads nothing.
    */
   public UnitRecord(final ByteReader reader, final int layout) {
      this.category = (byte)layout;
      if (layout == 0) {
         this.quality = reader.readByte();
         this.id = reader.readLong();
         this.level = reader.readByte();
         this.rank = reader.readByte();
         this.name = reader.readString();
         this.cost = reader.readInt();
         this.count = reader.readInt();
         this.tier = reader.readByte();
         if (this.tier >= 50) {
            this.extra = reader.readString();
         }
         this.x = reader.readInt();
         this.y = reader.readInt();
         this.timeA = reader.readLong();
         this.timeB = (reader.readLong() / 1000L + 2L);
         this.timeC = reader.readLong();
         this.subtype = reader.readByte();
         // Layout 0 has one more int, bonus, only when subtype is 1; for any other subtype the
         // record ends after subtype.
         switch (this.subtype) {
         case 1:
            this.bonus = reader.readInt();
            break;
         default:
            break;
         }
      } else if (layout == 1) {
         this.id = reader.readLong();
         // Layout 1 starts with id, unlike layout 0, and adds typeB and text but has no quality,
         // subtype or bonus.
         this.typeB = reader.readByte();
         this.level = reader.readByte();
         this.rank = reader.readByte();
         this.text = reader.readString();
         this.name = reader.readString();
         this.cost = reader.readInt();
         this.count = reader.readInt();
         this.tier = reader.readByte();
         if (this.tier >= 50) {
            this.extra = reader.readString();
         }
         this.x = reader.readInt();
         this.y = reader.readInt();
         this.timeA = reader.readLong();
         this.timeB = (reader.readLong() / 1000L + 2L);
         this.timeC = reader.readLong();
      } else if (layout == 2) {
         this.id = reader.readLong();
         this.kindB = reader.readByte();
         this.index = reader.readInt();
         this.label = reader.readString();
         this.name = reader.readString();
         this.cost = reader.readInt();
         this.count = reader.readInt();
         this.extra = reader.readString();
         this.x = reader.readInt();
         this.y = reader.readInt();
         this.stamp = reader.readLong();
         this.note = reader.readString();
         this.count2 = reader.readInt();
      }
   }
}
