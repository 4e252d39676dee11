/*
 * Requests message type 2801 and walks its tag-1 reply, a count followed by that many fixed-layout
 * records. The count is kept in a field.
 */
package com.belleria.war2victory.io.net.table;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ItemTable extends NetRequest {
  public ItemTable() {
    messageType = 2801;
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
        // Each record is a name followed by six ints. Every one must be read, in order, for the
        // next record to start at the right place.
        for (int i = 0; i < count; i++) {
          String name = reader.readString();
          int gold  = reader.readInt();
          int wood = reader.readInt();
          int foot = reader.readInt();
          int grain = reader.readInt();
          int black = reader.readInt();
          int horse = reader.readInt();
          
        }
        break;
    }
  }
  
  int count;
}
