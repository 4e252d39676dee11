/*
 * Request 1012 for one map block's details. setModeAndValue stores the two request values, which
 * describe writes as "1012,mode,value" with no trailing comma; parseResponse decodes a reply with
 * code 1 into a fresh CityInfo that getCity returns. cityLock guards the request fields and
 * stateLock guards city, so each pair of methods waits only on its own lock.
 */
package com.belleria.war2victory.network.protocol.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class CityDetailPacket extends NetRequest {
   /**
    * 模式.
    */
   private byte mode;
   /**
    * 值.
    */
   private long value;
   /**
    * 地图块信息.
    */
   private CityInfo city;
   /**
    * 用于同步读写数据.
    */
   private Object stateLock;
   private Object cityLock;

   /**
    * 构造方法.
    */
   public CityDetailPacket() {
      stateLock = new Object();
      cityLock = new Object();
      messageType = 1012;
   }
   
   @Override
   public final String describe() {
      synchronized (cityLock) {
         return this.messageType + "," + String.valueOf(mode) + "," + String.valueOf(value);
      }
   }

   public final void setModeAndValue(final byte mode, final long value) {
      synchronized (cityLock) {
         this.mode = mode;
         this.value = value;
      }
   }

   @Override
   public final void parseResponse(final PropertyTable table, final int code) {
      synchronized (stateLock) {
         byte[] buffer;
         ByteReader br;
         switch (code) {
         case 1:
            buffer = table.getByteArray("data");
            br = new ByteReader(buffer);
            city = new CityInfo();
            city.name = br.readString();
            city.owner = br.readString();
            city.type = br.readByte();
            city.level = br.readInt();
            // The type byte picks which optional part follows: type 0 fills detail with five ints,
            // type 1 fills extra with a name and an int, and types 2, 6, 7 and 8 use level as the
            // number of name-and-count pairs in items. Any other type reads no extra part.
            switch (city.type) {
            case 0:
               city.detail = new CityStats();
               city.detail.level = br.readInt();
               city.detail.count = br.readInt();
               city.detail.slot = br.readInt();
               city.detail.base = br.readInt();
               city.detail.bonus = br.readInt();
               break;
            case 1:
               city.extra = new CityOwner();
               city.extra.name = br.readString();
               city.extra.count = br.readInt();
               break;
            case 2:
            case 6:
            case 7:
            case 8:
               city.items = new ArrayList(Math.max(0, Math.min(city.level, buffer.length)));
               for (int i = 0; i < city.level; i++) {
                  ResourceCost rc = new ResourceCost();
                  rc.name = br.readString();
                  rc.count = br.readInt();
                  city.items.add(rc);
               }
               break;
            default:
               break;
            }
            // version is the last int of the reply for every type; for type 1 the order is name,
            // owner, type, level, owner name, count, version.
            city.version = br.readInt();
            break;
         default:
            break;
         }
      }
   }

   public final CityInfo getCity() {
      synchronized (stateLock) {
         return city;
      }
   }
}
