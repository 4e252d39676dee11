/*
 * Requests message type 2804 and walks its tag-1 reply, which has two levels: a count of records,
 * each with its own nested count of entries. Only the outer count is kept in a field.
 */
package com.belleria.war2victory.io.net.table;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class MapTable extends NetRequest {
  public MapTable() {
    messageType = 2804;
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
        count = reader.readInt();
        for (int i = 0; i < count; i++) {
          String name = reader.readString();
          int level  = reader.readInt();
          int buildable = reader.readInt();
          // dataCount sets the inner loop's bound. A record with dataCount 2 is followed by two
          // entries, each a name and eight ints, before the next record's name.
          int dataCount = reader.readInt();
          for (int j = 0; j < dataCount; j++) {
            String mapSourceName = reader.readString();
            int capacity = reader.readInt();
            int storageIncrease  = reader.readInt();
            int createDuration = reader.readInt();
            int upgradeGold = reader.readInt();
            int upgradeWood = reader.readInt();
            int upgradeFood = reader.readInt();
            int upgradeGascha = reader.readInt();
            int upgradeIron = reader.readInt();
          }
        }
        break;
    }
  }
  
  int count;
}
