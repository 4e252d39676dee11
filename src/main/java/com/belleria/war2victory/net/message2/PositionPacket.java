/*
 * Sends a tick, a kind and x/y coordinates stored by setState, and ignores the response. describe
 * joins them after the message type, so tick 40, kind 1, x 3 and y -2 give 1129,40,1,3,-2.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class PositionPacket extends NetRequest {
   private long tick;
   private byte kind;
   private int x;
   private int y;

   public PositionPacket() {
      this.messageType = 1129;
   }

   @Override
   public final String describe() {
      return this.messageType + "," + this.tick + "," + this.kind + "," + this.x + "," + this.y;
   }

   public final void setState(long tick, byte kind, int x, int y) {
      this.tick = tick;
      this.kind = kind;
      this.x = x;
      this.y = y;
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      return;
   }
}
