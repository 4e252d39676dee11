/*
 * Packet of message type 1106. A code 1 reply decodes the "data" bytes into four lists of
 * RecordEntry, each led by its own byte count. The lists are read in the order K, F, J, E rather
 * than the order the fields are declared, and each list starts where the previous one ended.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class FourListPacket extends NetRequest {
  ArrayList listE;
  ArrayList listF;
  byte countE;
  byte countF;
  byte countJ;
  ArrayList listJ;
  ArrayList listK;
  byte countK;

  public FourListPacket() {
    this.messageType = 1106;
  }

  @Override
  public final void parseResponse(PropertyTable rt, int message) {
    switch (message) {
    case 0x1:
      byte[] data = rt.getByteArray("data");
      ByteReader br = new ByteReader(data);
      // The signed byte count allows at most 127 entries per list. Zero or a negative value adds
      // nothing, but a new ArrayList still replaces the earlier one on every code 1 reply.
      countK = br.readByte();
      listK = new ArrayList();
      for (int i = 0; i < countK; ++i) {
        RecordEntry d = new RecordEntry();
        d.read(br);
        listK.add(d);
      }
      
      countF = br.readByte();
      listF = new ArrayList();
      for (int i = 0; i < countF; ++i) {
        RecordEntry d = new RecordEntry();
        d.read(br);
        listF.add(d);
      }
      
      countJ = br.readByte();
      listJ = new ArrayList();
      for (int i = 0; i < countJ; ++i) {
        RecordEntry d = new RecordEntry();
        d.read(br);
        listJ.add(d);
      }
      
      countE = br.readByte();
      listE = new ArrayList();
      for (int i = 0; i < countE; ++i) {
        RecordEntry d = new RecordEntry();
        d.read(br);
        listE.add(d);
      }
      break;
    }
  }
}
