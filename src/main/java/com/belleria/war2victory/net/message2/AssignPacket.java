/*
 * Packet of message type 1122. assign stores a byte type and an int value, and describe joins the
 * type and both values with commas; parseResponse does nothing with any reply.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class AssignPacket extends NetRequest {
  private byte type;
  private int value;

  public AssignPacket() {
    this.messageType = 1122;
  }

  @Override
  public final String describe() {
    return this.messageType + "," + type + "," + value;
  }

  public final void assign(byte t, int v) {
    type = t;
    value = v;
  }

  @Override
  public final void parseResponse(PropertyTable rt, int message) {
  }
}
