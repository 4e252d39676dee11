/*
 * Request 1001 whose reply with code 1 holds a single result byte, copied into status; other codes
 * leave status unchanged.
 */
package com.belleria.war2victory.network.protocol.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class StatusPacket extends NetRequest {
   /**
    * 操作结果.
    */
   public byte status;
   /**
    * 构造方法.
    */
   public StatusPacket() {
      messageType = 1001;
   }

   @Override
   public final void parseResponse(final PropertyTable table, final int code) {
      switch (code) {
      case 1:
         byte[] buffer = table.getByteArray("data");
         ByteReader br = new ByteReader(buffer);
         // Only the first byte of data is read; any further bytes are ignored.
         status = br.readByte();
         break;

      default:
         break;
      }
   }
}
