/*
 * Requests message type 2807 and walks its tag-1 reply, a count of records, each holding a name
 * and a nested list of unit entries. Unlike the other table requests, count here is a local rather
 * than a field.
 */
package com.belleria.war2victory.io.net.table;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class UnitTable extends NetRequest {
  public UnitTable() {
    messageType = 2807;
  }

  /* (non-Javadoc)
   * @see com.belleria.war2victory.net.NetRequest#parseResponse(com.belleria.war2victory.data.PropertyTable, int)
   */
  @Override
  public void parseResponse(PropertyTable response, int tag) {
    switch(tag) {
      case 1:
        byte[] data = response.getByteArray("data");
        ByteReader reader = new ByteReader(data);
        int count = reader.readInt();
        for (int i = 0; i < count; i++) {
          String name = reader.readString();
          int dataCount  = reader.readInt();
          // Each entry mixes widths: a byte type, two ints, a byte, a name, a byte and a long,
          // read in that order.
          for (int j = 0; j < dataCount; j++) {
            byte unitType = reader.readByte();
            int level = reader.readInt();
            int techLevel = reader.readInt();
            byte unitSystem = reader.readByte();
            String unitName = reader.readString();
            byte unitStars = reader.readByte();
            long unitCount = reader.readLong();
          }
        }
        break;
    }
  }
  
}
