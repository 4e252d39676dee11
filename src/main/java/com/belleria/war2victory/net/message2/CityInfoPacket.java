package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

/**
 * Response to message type 1108. The info object is created once with this packet as owner and
 * refilled on each response.
 */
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
      // Clearing first keeps a repeated response from appending to the previous lists.
      d.buildings.clear();
      d.units.clear();

      // A fixed run of ints with strings at positions 6, 10, 14, 18 and 24. Each read must keep
      // its place.
      d.population = br.readInt();
      d.food = br.readInt();
      d.wood = br.readInt();
      d.stone = br.readInt();
      d.gold = br.readInt();
      d.ownerName = br.readString();
      d.troops = br.readInt();
      d.morale = br.readInt();
      d.defense = br.readInt();
      d.cityName = br.readString();
      d.walls = br.readInt();
      d.towers = br.readInt();
      d.farms = br.readInt();
      d.market = br.readString();
      d.barracks = br.readInt();
      d.stables = br.readInt();
      d.workshops = br.readInt();
      d.tag = br.readString();
      d.forge = br.readInt();
      d.temple = br.readInt();
      d.library = br.readInt();
      d.harbor = br.readInt();
      d.granary = br.readInt();
      d.label = br.readString();
      
      // A count of zero or less leaves the list empty, but the count field keeps the value as
      // sent.
      d.buildingCount = br.readInt();
      for (int i = 0; i < d.buildingCount; ++i) {
        CityStats s = new CityStats();
        s.read(br);
        d.buildings.add(s);
      }
      
      d.unitCount = br.readInt();
      for (int i = 0; i < d.unitCount; ++i) {
        CityStats s = new CityStats();
        s.read(br);
        d.units.add(s);
      }
      // The status byte follows both lists, so it is read only after they are fully consumed.
      d.status = br.readByte();
      break;
    }
  }
}
