/*
 * Packet of message type 1114 that decodes five longs from the "data" bytes of a code 1 reply.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class TimeStatePacket extends NetRequest {
  long timeA;
  long timeB;
  long timeC;
  long timeD;
  long timeE;

  public TimeStatePacket() {
    this.messageType = 1114;
  }

  @Override
  public final void parseResponse(PropertyTable rt, int message) {
    switch (message) {
    case 0x1:
      byte[] data = rt.getByteArray("data");
      ByteReader br = new ByteReader(data);

      // The reads go A, E, D, C, B, not in alphabetical order. Swapping any two of these lines
      // would swap the values those fields receive.
      timeA = br.readLong();
      timeE = br.readLong();
      timeD = br.readLong();
      timeC = br.readLong();
      timeB = br.readLong();
      break;
    }
  }
}
