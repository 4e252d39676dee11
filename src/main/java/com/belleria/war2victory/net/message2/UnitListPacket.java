/*
 * Packet of message type 1110. A code 1 reply starts with an int count, followed by that many
 * GridItem records that are decoded inline here.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.GridItem;

import java.util.ArrayList;

public final class UnitListPacket extends NetRequest {
  int count; // int
  ArrayList units;
  
  public UnitListPacket() {
    this.messageType = 1110;
  }
  
  @Override
  public final void parseResponse(PropertyTable rt, int message) {
    switch (message) {
    case 0x1:
      byte[] data = rt.getByteArray("data");
      ByteReader br = new ByteReader(data);
      count = br.readInt();
      
      units = new ArrayList();
      for (int i = 0; i < count; ++i) {
        // Each item reads id, name, type, level, quality, exp, star and price in this order,
        // mixing longs, a string, bytes and ints. The reader stays aligned for the next item only
        // if every field is read in sequence.
        GridItem item = new GridItem();
        item.id = br.readLong();
        item.name = br.readString();
        item.type = br.readByte();
        item.level = br.readInt();
        item.quality = br.readByte();
        item.exp = br.readLong();
        item.star = br.readByte();
        item.price = br.readLong();
        units.add(item);
      }
      break;
    }
  }
  
}
