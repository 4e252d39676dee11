/*
 * Requests message type 2805 and walks its tag-1 reply, a count followed by that many records. The
 * count is kept in a field.
 */
package com.belleria.war2victory.io.net.table;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class TechTable extends NetRequest {
  public TechTable() {
    messageType = 2805;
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
          int tier = reader.readInt();
          // Every record carries exactly 16 cost ints after name, level and tier, so this bound is
          // fixed rather than read from the data.
          for (int j = 0; j < 16; j++) {
            int cost = reader.readInt();
          }
        }
        break;
    }
  }
  
  int count;
}
