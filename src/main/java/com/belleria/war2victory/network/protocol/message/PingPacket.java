/*
 * Request 1010 that carries only its message type; parseResponse ignores every reply, whatever the
 * code.
 */
package com.belleria.war2victory.network.protocol.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class PingPacket extends NetRequest {
   /**
    * 构造方法.
    */
   public PingPacket() {
      messageType = 1010;
   }

   @Override
   public final void parseResponse(PropertyTable table, final int code) {
   }
}
