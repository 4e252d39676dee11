/*
 * Packet of message type 1104. A code 1 reply carries three lists of RecordEntry in the "data"
 * bytes, each led by a signed byte count, and each list is read where the previous one stopped.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ResourceListsPacket extends NetRequest {
  byte firstCount;
  ArrayList firstItems;
  ArrayList secondItems;
  byte secondCount;
  ArrayList thirdItems;
  byte thirdCount;

  public ResourceListsPacket() {
    this.messageType = 1104;
  }

  @Override
  public final void parseResponse(PropertyTable rt, int message) {
    switch (message) {
    case 0x1:
      byte[] data = rt.getByteArray("data");
      ByteReader br = new ByteReader(data);
      // A count of zero or below adds no entries. Every code 1 reply replaces the list with a new
      // one, so old entries never carry over.
      firstCount = br.readByte();
      firstItems = new ArrayList();
      for (int i = 0; i < firstCount; ++i) {
        RecordEntry d = new RecordEntry();
        d.read(br);
        firstItems.add(d);
      }
      
      secondCount = br.readByte();
      secondItems = new ArrayList();
      for (int i = 0; i < secondCount; ++i) {
        RecordEntry d = new RecordEntry();
        d.read(br);
        secondItems.add(d);
      }
      
      thirdCount = br.readByte();
      thirdItems = new ArrayList();
      for (int i = 0; i < thirdCount; ++i) {
        RecordEntry d = new RecordEntry();
        d.read(br);
        thirdItems.add(d);
      }
      break;
    }
  }
}
