/*
 * Request 1007 whose code-1 reply is a count followed by that many ints, decoded in order into
 * values as Integer objects.
 */
package com.belleria.war2victory.network.protocol.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class IntListPacket extends NetRequest {
   /**
    * 数量.
    */
   public int count;
   /**
    * 列表<Integer>.
    */
   public ArrayList values;

   /**
    * 构造方法.
    */
   public IntListPacket() {
      messageType = 1007;
   }

   @Override
   public final void parseResponse(PropertyTable table, final int code) {
      switch (code) {
      case 1:
         byte[] buffer = table.getByteArray("data");
         ByteReader br = new ByteReader(buffer);
         count = br.readInt();
         // Capacity is clamped to the range 0 to buffer length, so a negative count allocates
         // nothing and the loop does not run.
         values = new ArrayList(Math.max(0, Math.min(count, buffer.length)));
         
         for (int i = 0; i < count; i++) {
            int value = br.readInt();
            values.add(Integer.valueOf(value));
         }
         break;
      default:
         break;
      }
   }
}
