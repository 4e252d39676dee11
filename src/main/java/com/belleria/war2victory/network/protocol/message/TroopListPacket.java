/*
 * Request 1008 for one page of troops: describe writes page, pageSize and sort, giving
 * "1008,1,10,1," with the defaults, and parseResponse reads cityId, level and count, then count
 * units in layout 2, and stores them in unitsByType.
 */
package com.belleria.war2victory.network.protocol.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;

public final class TroopListPacket extends NetRequest {
   public int cityId;
   public int level;
   /**
    * 部队总数.
    */
   public int count;
   /**
    * 部队列表.<排序类型:List<UnitRecord>>
    */
   public HashMap unitsByType;

   /**
    * 页数.
    */
   public int page = 1;
   /**
    * 每页部队数.
    */
   public int pageSize = 10;
   /**
    * 部队排序类型.
    */
   public byte sort = 1;

   /**
    * 构造方法.
    */
   public TroopListPacket() {
      messageType = 1008;
   }
   
   @Override
   public final String describe() {
      return this.messageType + "," + String.valueOf(page) + "," + String.valueOf(pageSize) + "," + String.valueOf(sort) + ",";
   }

   @Override
   public final void parseResponse(PropertyTable table, final int code) {
      switch (code) {
      case 1:
         byte[] buffer = table.getByteArray("data");
         ByteReader br = new ByteReader(buffer);
         cityId = br.readInt();
         level = br.readInt();
         count = br.readInt();

         ArrayList units = new ArrayList();
         for (int i = 0; i < count; i++) {
            UnitRecord ur = new UnitRecord(br, 2);
            units.add(ur);
         }
         
         if (unitsByType == null) {
            unitsByType = new HashMap();
         }
         // The key is the boxed Byte of sort when the reply is parsed, so changing sort between
         // request and reply files the list under the new value; a later reply for the same sort
         // replaces the list.
         unitsByType.put(sort, units);
         break;
      default:
         break;
      }
   }
}
