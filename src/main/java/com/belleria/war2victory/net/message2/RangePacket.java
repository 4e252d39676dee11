/*
 * Packet of message type 1113. describe reports min and max, for example "1113,1,10" for min 1 and
 * max 10. parseResponse does nothing with any reply.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class RangePacket extends NetRequest {
  public int min;
  public int max;

  public RangePacket() {
    this.messageType = 1113;
  }

  @Override
  public final String describe() {
    return this.messageType + "," + min + "," + max;
  }

  @Override
  public final void parseResponse(PropertyTable rt, int message) {
  }
}
