/*
 * Packet of message type 1119. describe joins the type, the byte state and the int value with
 * commas; parseResponse does nothing with any reply.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class SimpleStatePacket extends NetRequest {
  private byte state;
  private int value;

  public SimpleStatePacket() {
    this.messageType = 1119;
  }

  @Override
  public final String describe() {
    return this.messageType + "," + state + "," + value;
  }

  @Override
  public final void parseResponse(PropertyTable rt, int message) {
  }
}
