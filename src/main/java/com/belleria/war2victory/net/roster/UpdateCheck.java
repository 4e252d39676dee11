/*
 * Sends the screen width after the message type, and on result 1 sets enabled from a single byte
 * of the data.
 */
package com.belleria.war2victory.net.roster;

import com.belleria.war2victory.GlobalConfig;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class UpdateCheck extends NetRequest {
   public boolean enabled;

   public UpdateCheck() {
      this.messageType = 20015;
      // enabled starts true and stays true for any result other than 1. After a decode, only a
      // byte of exactly 1 keeps it true, so a byte of 2 gives false.
      this.enabled = true;
   }

   @Override
   public final String describe() {
      return this.messageType + "," + GlobalConfig.screenWidth;
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      switch(result) {
      case 1:
         byte[] data = table.getByteArray("data");
         this.enabled = (new ByteReader(data)).readByte() == 1;
      }

   }
}
