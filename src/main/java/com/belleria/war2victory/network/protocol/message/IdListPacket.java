/*
 * Request 1003 built from a mode and a list of Long values, with no reply decoding. setValues
 * stores both and, for mode 1, copies the first value into time; describe writes "1003,mode,"
 * followed by every value for modes above 1, such as "1003,2,7,9,", or by time otherwise, such as
 * "1003,1,42,", and then resets mode to 1.
 */
package com.belleria.war2victory.network.protocol.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.Iterator;
import java.util.List;

public final class IdListPacket extends NetRequest {
   /**
    * 数据模式.
    */
   public int mode = 1;
   /**
    * 模式为1时的首个值.
    */
   public long time;
   /**
    * 数据内容(ID列表 / 时间）.<Long>
    */
   private List values;

   /**
    * 构造方法.
    */
   public IdListPacket() {
      messageType = 1003;
   }

   @Override
   public final String describe() {
      StringBuilder sb = new StringBuilder();
      
      sb.append(this.messageType).append(',');
      sb.append(String.valueOf(mode)).append(',');
      if (mode > 1) {
         for (Iterator i = values.iterator(); i.hasNext();) {
            sb.append(((Long)i.next()).longValue()).append(',');
         }
      } else {
         sb.append(String.valueOf(time)).append(',');
      }
      mode = 1;
      
      return sb.toString();
   }

   public final void setValues(final int mode, final List values) {
      this.mode = mode;
      this.values = values;
      // Mode 1 needs at least one Long in values.
      if (this.mode == 1 && values != null) {
         time = ((Long)values.get(0)).longValue();
      }
   }
   
   @Override
   public final void parseResponse(final PropertyTable table, final int code) {
   }
}
