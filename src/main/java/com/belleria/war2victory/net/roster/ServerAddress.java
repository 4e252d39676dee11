/*
 * Sends the host and port fields, and on result 1 keeps the first string of the data bytes as key.
 */
package com.belleria.war2victory.net.roster;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ServerAddress extends NetRequest {
   private String host = "";
   private String port = "";
   private String key = "";

   public ServerAddress() {
      this.messageType = 20034;
   }

   @Override
   public final String describe() {
      return this.messageType + "," + this.host + "," + this.port;
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      switch(result) {
      case 1:
         byte[] data = table.getByteArray("data");
         this.key = (new ByteReader(data)).readString();
      }

   }
}
