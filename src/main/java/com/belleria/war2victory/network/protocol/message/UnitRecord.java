package com.belleria.war2victory.network.protocol.message;

import com.belleria.war2victory.io.ByteReader;

/**
 * One unit record. The constructor's reads must follow the server field order exactly, because all
 * records share one reader and one misread shifts every later record.
 */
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
    * t picks the layout and is kept in category. A t other than 0, 1 or 2 reads nothing.
    */
   public UnitRecord(final ByteReader br, final int t) {
      this.category = (byte)t;
      if (t == 0) {
         this.quality = br.readByte();
         this.id = br.readLong();
         this.level = br.readByte();
         this.rank = br.readByte();
         this.name = br.readString();
         this.cost = br.readInt();
         this.count = br.readInt();
         this.tier = br.readByte();
         // A signed byte, so only values 50 to 127 bring the extra string.
         if (this.tier >= 50) {
            this.extra = br.readString();
         }
         this.x = br.readInt();
         this.y = br.readInt();
         this.timeA = br.readLong();
         // Integer division by 1000, then plus 2: a raw value of 12345 gives 14.
         this.timeB = (br.readLong() / 1000L + 2L);
         this.timeC = br.readLong();
         this.subtype = br.readByte();
         // Only subtype 1 carries a trailing bonus int.
         switch (this.subtype) {
         case 1:
            this.bonus = br.readInt();
            break;
         default:
            break;
         }
      } else if (t == 1) {
         this.id = br.readLong();
         this.typeB = br.readByte();
         this.level = br.readByte();
         this.rank = br.readByte();
         this.text = br.readString();
         this.name = br.readString();
         this.cost = br.readInt();
         this.count = br.readInt();
         this.tier = br.readByte();
         if (this.tier >= 50) {
            this.extra = br.readString();
         }
         this.x = br.readInt();
         this.y = br.readInt();
         this.timeA = br.readLong();
         this.timeB = (br.readLong() / 1000L + 2L);
         this.timeC = br.readLong();
      } else if (t == 2) {
         // This layout is also parsed inline by MapInfoPacket type 2; change both together.
         this.id = br.readLong();
         this.kindB = br.readByte();
         this.index = br.readInt();
         this.label = br.readString();
         this.name = br.readString();
         this.cost = br.readInt();
         this.count = br.readInt();
         this.extra = br.readString();
         this.x = br.readInt();
         this.y = br.readInt();
         this.stamp = br.readLong();
         this.note = br.readString();
         this.count2 = br.readInt();
      }
   }
}
