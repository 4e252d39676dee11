/*
 * Sends the channel name, the log tag, a constant 2 and the screen width. On result 1, it decodes
 * an address, a name, a status byte, a title and content from the data bytes. status starts at 0
 * and is set back to 0 when both title and content arrive empty, so a nonzero status after a
 * decode always comes with a title or content.
 */
package com.belleria.war2victory.net.roster;

import android.text.TextUtils;

import com.belleria.war2victory.GlobalConfig;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetRequest;

public final class LoginResult extends NetRequest {
   public String address;
   public String name;
   public byte status = 0;
   public String title;
   public String content;

   public LoginResult() {
      this.messageType = 20100;
   }

   @Override
   public final String describe() {
      return this.messageType + "," + GlobalConfig.channelName + "," + GameConfig.logTag + ",2," + GlobalConfig.screenWidth;
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      switch(result) {
      case 1:
         byte[] data = table.getByteArray("data");
         ByteReader reader = new ByteReader(data);
         this.address = reader.readString();
         this.name = reader.readString();
         this.status = reader.readByte();
         this.title = reader.readString();
         this.content = reader.readString();
         if (TextUtils.isEmpty(this.title) && TextUtils.isEmpty(this.content)) {
            this.status = 0;
         }
      }

   }
}
