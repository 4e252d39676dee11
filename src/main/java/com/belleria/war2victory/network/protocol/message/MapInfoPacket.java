/*
 * Request 1011 for map content, with decoding of a reply that carries one of three sections.
 * setState stores mode, level and progress, which describe writes as "1011,mode,level,progress"
 * with no trailing comma. parseResponse reads a leading type byte: 0 fills valueA, valueB, count
 * and itemsA with map items, 1 fills valueC, valueD, valueE and itemsB with buildings, and 2 fills
 * valueF, valueG, valueH and itemsC with units. A reply replaces only its own section, so the
 * others keep the values of earlier replies, and each new list is also stored in listsByType under
 * its type.
 */
package com.belleria.war2victory.network.protocol.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MapInfoPacket extends NetRequest {
   private int valueA;
   private int valueB;
   /**
    * 地图块数量.
    */
   private int count;
   /**
    * 地图块列表<List<MapItem>>.
    */
   private List itemsA;
   private int valueC;
   private int valueD;
   /**
    * 建筑数量.
    */
   private int valueE;
   /**
    * 建筑列表<List<BuildingInfo>>.
    */
   private List itemsB;
   private int valueF;
   private int valueG;
   /**
    * 部队数量.
    */
   private int valueH;
   /**
    * 部队列表<List<UnitRecord>>.
    */
   private List itemsC;
   private byte mode;
   private byte level;
   private int progress;
   /**
    * 用于同步读写数据.
    */
   private Object lock;
   
   private byte type;
   
   /**
    * Keyed by the boxed Byte 0, 1 or 2; each reply replaces only the entry for its own type.
    */
   private Map listsByType;

   /**
    * 构造方法.
    */
   public MapInfoPacket() {
      lock = new Object();
      mode = 0;
      level = 0;
      progress = 0;
      messageType = 1011;
      
      listsByType = new HashMap(3);
   }
   
   @Override
   public final String describe() {
      return this.messageType + "," + String.valueOf(mode) + "," + String.valueOf(level) + "," + progress;
   }

   public final void setState(final byte mode, final byte level,
         final int progress) {
      this.mode = mode;
      this.level = level;
      this.progress = progress;
   }

   @Override
   public final void parseResponse(final PropertyTable table, final int code) {
      synchronized (lock) {
         switch (code) {
         case 1:
            byte[] buffer = table.getByteArray("data");
            ByteReader reader = new ByteReader(buffer);
            type = reader.readByte();
            // A type other than 0, 1 or 2 reads nothing more and changes only type.
            switch (type) {
            case 0:
               valueA = reader.readInt();
               valueB = reader.readInt();
               count = reader.readInt();
               // Capacity is clamped to the range 0 to buffer length, so a negative or oversized
               // count cannot force a large allocation; the same guard sits before itemsB and
               // itemsC.
               itemsA = new ArrayList(Math.max(0, Math.min(count, buffer.length)));

               for (int i = 0; i < count; i++) {
                  MapItem item = new MapItem();
                  // Map items get type 0 here, while the list in BuildingListPacket reads the same
                  // fields without setting it.
                  item.type = 0;
                  item.id = reader.readLong();
                  item.level = reader.readByte();
                  item.name = reader.readString();
                  item.owner = reader.readString();
                  item.title = reader.readString();
                  item.description = reader.readString();
                  item.extra = reader.readString();
                  item.icon = reader.readString();
                  item.count = reader.readInt();
                  itemsA.add(item);
               }
               listsByType.put((byte)0, itemsA);
               break;
            case 1:
               valueC = reader.readInt();
               valueD = reader.readInt();
               valueE = reader.readInt();
               itemsB = new ArrayList(Math.max(0, Math.min(valueE, buffer.length)));

               for (int i = 0; i < valueE; i++) {
                  BuildingInfo item = new BuildingInfo();
                  // kind is 1 for every building entry and is not read from the wire.
                  item.kind = 1;
                  item.id = reader.readLong();
                  item.level = reader.readByte();
                  item.status = reader.readByte();
                  item.quality = reader.readByte();
                  item.title = reader.readString();
                  item.description = reader.readString();
                  item.cost = reader.readInt();
                  item.buildTime = reader.readInt();
                  item.flag = reader.readByte();
                  // An icon string is present only when flag is 50 or more; for flag 49 the next
                  // bytes are the x coordinate, and icon stays null.
                  if (item.flag >= 50) {
                     item.icon = reader.readString();
                  }
                  item.x = reader.readInt();
                  item.y = reader.readInt();
                  item.timeA = reader.readLong();
                  item.timeB = reader.readLong();
                  item.timeC = reader.readLong();
                  item.enabled = reader.readByte();
                  itemsB.add(item);
               }
               listsByType.put((byte)1, itemsB);
               break;
            case 2:
               valueF = reader.readInt();
               valueG = reader.readInt();
               valueH = reader.readInt();
               itemsC = new ArrayList(Math.max(0, Math.min(valueH, buffer.length)));

               for (int i = 0; i < valueH; i++) {
                  // Units use the no-argument constructor and are filled directly in the field
                  // order of layout 2 of the UnitRecord reader constructor, but category stays 0
                  // instead of 2.
                  UnitRecord item = new UnitRecord();
                  item.id = reader.readLong();
                  item.kindB = reader.readByte();
                  item.index = reader.readInt();
                  item.label = reader.readString();
                  item.name = reader.readString();
                  item.cost = reader.readInt();
                  item.count = reader.readInt();
                  item.extra = reader.readString();
                  item.x = reader.readInt();
                  item.y = reader.readInt();
                  item.stamp = reader.readLong();
                  item.note = reader.readString();
                  item.count2 = reader.readInt();
                  itemsC.add(item);
               }
               listsByType.put((byte)2, itemsC);
               break;
            }
            break;
         default:
            break;
         }
      }
   }

   /**
    * Each getter reads under lock, so it sees the state before or after a whole reply, never one
    * half-parsed.
    */
   public final int getValueA() {
      synchronized (lock) {
         return valueA;
      }
   }

   public final int getValueB() {
      synchronized (lock) {
         return valueB;
      }
   }

   public final int getCount() {
      synchronized (lock) {
         return count;
      }
   }

   public final int getValueC() {
      synchronized (lock) {
         return valueC;
      }
   }

   public final int getValueD() {
      synchronized (lock) {
         return valueD;
      }
   }

   public final int getValueE() {
      synchronized (lock) {
         return valueE;
      }
   }

   public final int getValueF() {
      synchronized (lock) {
         return valueF;
      }
   }

   public final int getValueG() {
      synchronized (lock) {
         return valueG;
      }
   }

   public final int getValueH() {
      synchronized (lock) {
         return valueH;
      }
   }

   /**
    * Returns the list object itself, not a copy; the next type-0 reply assigns a new list rather
    * than changing this one.
    */
   public final List getItemsA() {
      synchronized (lock) {
         return itemsA;
      }
   }

   public final List getItemsB() {
      synchronized (lock) {
         return itemsB;
      }
   }

   public final List getItemsC() {
      synchronized (lock) {
         return itemsC;
      }
   }
}
