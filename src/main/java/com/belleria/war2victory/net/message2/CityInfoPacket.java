/*
 * Packet of message type 1108. describe reports the city id, and a code 1 reply decodes the "data"
 * bytes into the CityData that the constructor builds with this packet. Each reply overwrites that
 * same object in place rather than replacing it, so any reference to info sees the new values.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class CityInfoPacket extends NetRequest {
  public long cityId;
  public CityData info;

  public CityInfoPacket() {
    this.messageType = 1108;
    info = new CityData(this);
  }

  @Override
  public final String describe() {
    return this.messageType + "," + cityId;
  }

  @Override
  public final void parseResponse(PropertyTable rt, int message) {
    switch (message) {
    case 0x1:
      byte[] data = rt.getByteArray("data");
      ByteReader br = new ByteReader(data);

      CityData d = info;
      // Both lists are cleared first because the same CityData is reused for every reply. Without
      // this, entries from an earlier reply would stay in front of the new ones.
      d.myStats.clear();
      d.enemyStats.clear();

      d.state = br.readInt();
      d.level = br.readInt();
      d.totalHp = br.readInt();
      d.myValue = br.readInt();
      d.enemyValue = br.readInt();
      d.myName = br.readString();
      d.myRank = br.readInt();
      d.myMinValue = br.readInt();
      d.myVariant = br.readInt();
      d.enemyName = br.readString();
      d.enemyRank = br.readInt();
      d.enemyMinValue = br.readInt();
      d.enemyVariant = br.readInt();
      d.myHint = br.readString();
      d.battleType = br.readInt();
      d.cityLevel = br.readInt();
      d.side = br.readInt();
      d.enemyHint = br.readString();
      d.panelX = br.readInt();
      d.panelY = br.readInt();
      d.panelWidth = br.readInt();
      d.panelHeight = br.readInt();
      d.durationMs = br.readInt();
      d.note = br.readString();
      
      // Each list's int count comes just before its entries, and the mine list comes before the
      // enemy list. A count of zero or less adds nothing.
      d.myStatCount = br.readInt();
      for (int i = 0; i < d.myStatCount; ++i) {
        CityStats s = new CityStats();
        s.read(br);
        d.myStats.add(s);
      }
      
      d.enemyStatCount = br.readInt();
      for (int i = 0; i < d.enemyStatCount; ++i) {
        CityStats s = new CityStats();
        s.read(br);
        d.enemyStats.add(s);
      }
      d.finished = br.readByte();
      break;
    }
  }
}
