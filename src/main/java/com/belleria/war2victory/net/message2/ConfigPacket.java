/*
 * Packet of message type 1126. describe reports the stored count and a fixed limit, and a code 1
 * reply decodes three ints, an int count, and that many TimedSlots from the "data" bytes.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ConfigPacket extends NetRequest {
  public int paramA;
  public int paramB;
  public int paramC;
  public int itemCount;
  public ArrayList items;

  /**
   * describe reports count and this limit exactly as they are, and setCount does not check the
   * value. For example, setCount(25) makes describe return "1126,25,10".
   */
  final private int maxCount = 10;
  private int count;

  public ConfigPacket() {
    this.messageType = 1126;
  }

  @Override
  public final String describe() {
    return this.messageType + ","
        + count + "," + maxCount;
  }

  public final void setCount(int c) {
    count = c;
  }

  @Override
  public final void parseResponse(PropertyTable rt, int message) {
    switch (message) {
    case 0x1:
      byte[] data = rt.getByteArray("data");
      ByteReader br = new ByteReader(data);

      paramA = br.readInt();
      paramB = br.readInt();
      paramC = br.readInt();
      itemCount = br.readInt();

      items = new ArrayList();
      for (int i = 0; i < itemCount; ++i) {
        TimedSlots s = new TimedSlots();
        s.read(br);
        items.add(s);
      }
      break;
    }
  }
}
