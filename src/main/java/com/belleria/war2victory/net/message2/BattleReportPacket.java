/*
 * Decodes the "data" bytes of a code 1 reply into public fields for message type 1112: six shorts,
 * then a counted list of MapEntry records, then longs, ints and a byte. ByteReader moves forward
 * with each read, so the reads must stay in this exact order to line up with the payload.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class BattleReportPacket extends NetRequest {
  public short code;
  public short typeA;
  public short shortA;
  public short shortB;
  public short shortC;
  public short shortD;
  public byte eventCount;
  public ArrayList events;
  public long seed;
  public int setup;
  public int valueB;
  public int valueA;
  public byte flag;
  public long total;
  public long startTime;
  public long endTime;
  
  public BattleReportPacket() {
    this.messageType = 1112;
  }
  
  @Override
  public final void parseResponse(PropertyTable rt, int message) {
    switch (message) {
    case 0x1:
      byte[] data = rt.getByteArray("data");
      ByteReader br = new ByteReader(data);
      
      code = br.readShort();
      typeA = br.readShort();
      shortA = br.readShort();
      shortB = br.readShort();
      shortC = br.readShort();
      shortD = br.readShort();
      
      // The count is a signed byte, so at most 127 entries are read. Zero or a negative value
      // leaves events as a new empty list.
      eventCount = br.readByte();
      events = new ArrayList();
      for (int i = 0; i < eventCount; ++i) {
        MapEntry m = new MapEntry();
        m.read(br);
        events.add(m);
      }
      
      seed = br.readLong();
      setup = br.readInt();
      valueB = br.readInt();
      valueA = br.readInt();
      flag = br.readByte();
      total = br.readLong();
      startTime = br.readLong();
      endTime = br.readLong();
      break;
    }
  }
}
