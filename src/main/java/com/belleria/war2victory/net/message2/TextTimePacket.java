/*
 * Packet of message type 1125. setTime stores a long that describe reports after the type, and a
 * code 1 reply sets text from the string at the start of the "data" bytes. Any other reply code
 * leaves text unchanged.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class TextTimePacket extends NetRequest {
  private long time;
  public String text;
  
  public TextTimePacket() {
    this.messageType = 1125;
  }
  
  @Override
  public final String describe() {
    return this.messageType + "," + time;
  }
  
  public final void setTime(long t) {
    time = t;
  }
  
  @Override
  public final void parseResponse(PropertyTable rt, int message) {
    switch (message) {
    case 0x1:
      byte[] data = rt.getByteArray("data");
      ByteReader br = new ByteReader(data);
      text = br.readString();
      break;
    }
  }
}
