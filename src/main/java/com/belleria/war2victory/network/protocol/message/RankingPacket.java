/*
 * Request 1009 that sends id, flag and key as "1009,id,flag,key," and decodes the reply into
 * RankEntry records. parseResponse reads rank, total and entryCount, builds the entries, orders
 * them and stores the list in listsByKey under the current key, so key must still hold the
 * requested type when the reply arrives.
 */
package com.belleria.war2victory.network.protocol.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;

public final class RankingPacket extends NetRequest {
   public int id;
   public byte flag;
   /**
    * 数据类型.
    */
   public int key;
   public int rank;
   public int total;
   /**
    * 记录数.
    */
   public int entryCount;
   /**
    * 按数据类型保存的列表<key:List<RankEntry>>.
    */
   public HashMap listsByKey;

   /**
    * 构造方法.
    */
   public RankingPacket() {
      messageType = 1009;
   }
   
   @Override
   public final String describe() {
      return this.messageType + "," + String.valueOf(id) + "," + String.valueOf(flag) + "," + String.valueOf(key) + ",";
   }

   @Override
   public final void parseResponse(PropertyTable table, final int code) {
      switch (code) {
      case 1:
         byte[] buffer = table.getByteArray("data");
         ByteReader br = new ByteReader(buffer);
         rank = br.readInt();
         total = br.readInt();
         entryCount = br.readInt();
         ArrayList list = new ArrayList();
         for (int i = 0; i < entryCount; i++) {
            RankEntry entry = new RankEntry(br);
            list.add(entry);
         }
         
         //time ordering, 2 category的要移到最前面
         ArrayList result;
         int size = list.size();
         // Ascending endTime by repeated minimum search, where <= lets the last of equal values
         // win; category-2 entries are then moved to the front one at a time, which reverses their
         // sorted order, so a, b, c with b and c in category 2 becomes c, b, a.
         if(size > 0) {
            result = new ArrayList(size);
            for(int i = size; i > 0; i--) {
               long base = ((RankEntry)list.get(0)).endTime;
               int k = 0;
               for(int j = 1; j < i; j++) {
                  RankEntry r = (RankEntry)list.get(j);
                  if(r.endTime <= base) {
                     base = r.endTime;
                     k = j;
                  }
               }
               result.add((RankEntry)list.get(k));
               list.remove(k);
            }
            for(int i = 0; i < result.size(); i++) {
               RankEntry r = (RankEntry)result.get(i);
               if(r.category == 2) {
                  result.remove(i);
                  result.add(0, r);
               }
            }
         } else {
            result = list;
         }

         if (listsByKey == null) {
            listsByKey = new HashMap();
         }
         // The key is a boxed Integer, so lookups must use an int or Integer.
         listsByKey.put(key, result);
         break;
      default:
         break;
      }
   }
}
