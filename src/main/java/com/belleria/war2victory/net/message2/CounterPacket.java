/*
 * Packet of message type 1117. describe gives the type and the counter followed by a trailing
 * comma, for example "1117,5,". parseResponse does nothing with any reply.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class CounterPacket extends NetRequest {
  public long counter;

  public CounterPacket() {
    this.messageType = 1117;
  }

  @Override
  public final String describe() {
    return this.messageType + "," + counter + ",";
  }

  @Override
  public final void parseResponse(PropertyTable rt, int message) {
  }
}
