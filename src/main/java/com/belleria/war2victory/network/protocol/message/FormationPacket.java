/*
 * Request 1002 for troop formations, with decoding of the reply for one of three modes. describe
 * writes one record each for modes 0, 1 and 2 in a single string and overwrites mode, flag and
 * cost as it runs. parseResponse reads the mode from the reply, decodes count UnitRecords in the
 * matching layout and stores the list in listsByMode under that mode. Modes 0 and 1 are also
 * filtered into zeroList or oneList and then reordered; mode 2 keeps wire order and copies cityId
 * and maxCount into savedCost and savedMax.
 */
package com.belleria.war2victory.network.protocol.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class FormationPacket extends NetRequest {
   /**
    * 部队类型.
    */
   public byte mode;
   public int cityId;
   public int maxCount;
   /**
    * 部队编制单位数.
    */
   public int count;
   /**
    * 编制部队信息.<0:List<UnitRecord> 1:List<UnitRecord> 2:List<UnitRecord>>
    */
   public Map listsByMode;
   /**
    * rank为-10的部队.List<UnitRecord>
    */
   public List zeroList;
   public List oneList;
   
   public int savedCost;
   public int savedMax;
   
   /**
    * 升级部队类型.
    */
   public byte flag;
   /**
    * 升级部队花费.
    */
   public int cost;

   /**
    * 构造方法.
    */
   public FormationPacket() {
      messageType = 1002;
   }
   
   @Override
   public final String describe() {
      StringBuilder sb = new StringBuilder();
      
      // With cost 0 and maxCount 5 the loop yields "1002,0,0,0,!1002,1,0,0,!1002,2,10,1,": modes 0
      // and 1 send 0 for cost and end with '!', and mode 2 sends flag 10 and cost raised to 1. A
      // cost of 8 is cut to 5 and only shows in the mode-2 record. The loop leaves mode at 3 and
      // flag at 10.
      for(mode = 0; mode < 3; mode++) {
         sb.append(this.messageType).append(',');
         sb.append(String.valueOf(mode)).append(',');
         if(mode == 2) {
            flag = 10;
         } else {
            flag = 0;
         }
         sb.append(String.valueOf(flag)).append(',');
         if(cost <= 0) {
            if(mode == 2) {
               cost = 1;
            } else {
               cost = 0;
            }
         } else if(cost > maxCount) {
            cost = maxCount;
         }
         sb.append(String.valueOf(mode < 2 ? 0 : cost)).append(',');
         if(mode < 2) {
            sb.append('!');
         }
      }
      
      return sb.toString();
   }
   
   public final void setMode(final byte mode) {
      this.mode = mode;
      this.flag = 0;
      this.cost = 0;
   }

   @Override
   public final void parseResponse(PropertyTable table, final int code) {
      switch (code) {
      case 1:
         byte[] buffer = table.getByteArray("data");
         ByteReader br = new ByteReader(buffer);
         mode = br.readByte();
         cityId = br.readInt();
         maxCount = br.readInt();
         count = br.readInt();
         List list = null;
         switch (mode) {
         case 0:
            list = new LinkedList();
            for (int i = 0; i < count; i++) {
               list.add(new UnitRecord(br, 0));
            }
            // zeroList takes the units whose rank is -10, in wire order, before the sort below;
            // oneList is built the same way for mode 1.
            zeroList = new ArrayList();
            for(int i = 0; i < list.size(); i++) {
               UnitRecord ur = (UnitRecord)list.get(i);
               if(ur.rank == -10) {
                  zeroList.add(ur);
               }
            }
            break;
         case 1:
            list = new LinkedList();
            for (int i = 0; i < count; i++) {
               list.add(new UnitRecord(br, 1));
            }
            oneList = new ArrayList();
            for(int i = 0; i < list.size(); i++) {
               UnitRecord ur = (UnitRecord)list.get(i);
               if(ur.rank == -10) {
                  oneList.add(ur);
               }
            }
            break;
         case 2:
            savedCost = cityId;
            savedMax = maxCount;
            list = new LinkedList();
            for (int i = 0; i < count; i++) {
               UnitRecord ur = new UnitRecord(br, 2);
               list.add(ur);
            }
            break;
         default:
            break;
         }
         
         byte rank;
         int len = list.size();
         // 按timeB排序，rank为2的移到最前面
         if (len > 0 && mode != 2) {
            List result = new LinkedList();
            for(int i = len; i > 0; i--) {
               long base = ((UnitRecord)list.get(0)).timeB;
               int k = 0;
               for(int j = 1; j < i; j++) {
                  UnitRecord ur = (UnitRecord)list.get(j);
                  if(ur.timeB <= base) {
                     base = ur.timeB;
                     k = j;
                  }
               }
               result.add((UnitRecord)list.get(k));
               list.remove(k);
            }
            for(int i = 0; i < result.size(); i++) {
               UnitRecord r = (UnitRecord)result.get(i);
               rank = r.rank;
               if(rank == 2) {
                  result.remove(i);
                  result.add(0, r);
               }
            }
            list = result;
         }
         
         if (listsByMode == null) {
            listsByMode = new HashMap();
         }
         // The key is the boxed Byte of mode, so lookups need a Byte key.
         listsByMode.put(mode, list);
         break;

      default:
         break;
      }
   }
}
