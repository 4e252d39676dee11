/*
 * Packet of message type 1109. describe reports time, level, exp and gold, while a code 1 reply
 * fills only the StatusDetail built in the constructor and leaves those four fields unchanged.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class StatusPacket extends NetRequest {
  public long time;
  public int level;
  public int exp;
  public int gold;
  public StatusDetail detail;
  
  public StatusPacket() {
    this.messageType = 1109;
    detail = new StatusDetail(this);
  }
  
  @Override
  public final String describe() {
    return this.messageType + "," + time + "," + level + "," + exp + "," + gold;
  }
  
  @Override
  public final void parseResponse(PropertyTable rt, int message) {
    switch (message) {
    case 0x1:
      byte[] data = rt.getByteArray("data");
      ByteReader br = new ByteReader(data);
      
      // The same detail object is overwritten in place, so a reference taken earlier sees the four
      // new ints.
      StatusDetail d = detail;
      d.hp = br.readInt();
      d.mp = br.readInt();
      d.str = br.readInt();
      d.state = br.readInt();
      break;
    }
  }
}
