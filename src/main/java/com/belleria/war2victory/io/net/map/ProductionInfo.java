/*
 * Requests message type 1501 and copies the tag-1 reply into public fields: a byte tier, an int
 * value and four byte flags.
 */
package com.belleria.war2victory.io.net.map;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ProductionInfo extends NetRequest {
  
  public byte tier;
  public byte flagA;
  public byte flagB;
  public byte flagC;
  public byte flagD;
  public int value;
  
  public ProductionInfo() {
    messageType = 1501;
  }

  @Override
  public void parseResponse(PropertyTable response, int tag) {
    switch(tag) {
      case 1:
        byte[] data = response.getByteArray("data");
        ByteReader reader = new ByteReader(data);
        // The wire order is tier, then value, then the four flags, which is not the field
        // declaration order.
        tier = reader.readByte();
        value = reader.readInt();
        flagA = reader.readByte();
        flagB = reader.readByte();
        flagC = reader.readByte();
        flagD = reader.readByte();
        break;
    }
  }
}
