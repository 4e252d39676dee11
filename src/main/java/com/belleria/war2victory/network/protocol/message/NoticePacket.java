/*
 * Request 1006 that sends value as "1006,value," and, on a reply with code 1, reads one string
 * into text; other codes leave text as it was.
 */
package com.belleria.war2victory.network.protocol.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class NoticePacket extends NetRequest {
   public long value;
   public String text;

   /**
    * 构造方法.
    */
   public NoticePacket() {
      this.messageType = 1006;
   }
   
   @Override
   public final String describe() {
      return this.messageType + "," + this.value + ",";
   }

   @Override
   public final void parseResponse(final PropertyTable table, final int code) {
      switch (code) {
      case 1:
         byte[] buffer = table.getByteArray("data");
         ByteReader br = new ByteReader(buffer);
         // Only the first string of the data is read.
         text = br.readString();
         break;
      default:
         break;
      }
   }
}
