/*
 * Request 1013 that asks for a list of map items and decodes the reply. setMode stores the mode
 * and fixes level to 10 and cost to 1, describe turns those into the request text, and
 * parseResponse fills valueA, valueB, count and items from the reply bytes. Two locks split the
 * state: lock guards the request fields and listLock guards the decoded fields, so a getter never
 * waits on describe but does wait while a reply is being parsed.
 */
package com.belleria.war2victory.network.protocol.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

public final class BuildingListPacket extends NetRequest {
   private int valueA;
   private int valueB;
   /**
    * 列表数量.
    */
   private int count;
   /**
    * 列表<List<MapItem>>.
    */
   private List items;

   /**
    * 模式.
    */
   private byte mode;
   private byte level;
   private int cost;
   /**
    * 用于同步读写数据.
    */
   private Object lock;
   private Object listLock;

   /**
    * 构造方法.
    */
   public BuildingListPacket() {
      lock = new Object();
      listLock = new Object();
      messageType = 1013;
   }
   
   @Override
   public final String describe() {
      synchronized (lock) {
         return this.messageType + "," + String.valueOf(mode) + "," +String.valueOf(level) + "," + String.valueOf(cost) + ",";
      }
   }

   /**
    * Before any call, level and cost are 0, so describe gives "1013,0,0,0,"; after
    * setMode((byte)3) it gives "1013,3,10,1,".
    */
   public final void setMode(final byte mode) {
      synchronized (lock) {
         this.mode = mode;
         this.level = 10;
         this.cost = 1;
      }
   }

   @Override
   public final void parseResponse(final PropertyTable table, final int code) {
      synchronized (listLock) {
         byte[] buffer;
         ByteReader br;
         switch (code) {
         case 1:
            buffer = table.getByteArray("data");
            br = new ByteReader(buffer);
            valueA = br.readInt();
            valueB = br.readInt();
            count = br.readInt();
            // Capacity is capped at the buffer length and floored at 0, so a count of -1 allocates
            // nothing and the loop is skipped, while a count of a million from a 64-byte buffer
            // preallocates only 64 slots.
            items = new ArrayList(Math.max(0, Math.min(count, buffer.length)));

            for (int i = 0; i < count; i++) {
               MapItem item = new MapItem();
               item.id = br.readLong();
               item.level = br.readByte();
               item.name = br.readString();
               item.owner = br.readString();
               item.title = br.readString();
               item.description = br.readString();
               item.extra = br.readString();
               item.icon = br.readString();
               item.count = br.readInt();
               items.add(item);
            }
            break;
         default:
            break;
         }
      }
   }

   public final int getValueA() {
      synchronized (listLock) {
         return valueA;
      }
   }

   public final int getValueB() {
      synchronized (listLock) {
         return valueB;
      }
   }

   public final int getCount() {
      synchronized (listLock) {
         return count;
      }
   }

   public final List getItems() {
      synchronized (listLock) {
         return items;
      }
   }
}
