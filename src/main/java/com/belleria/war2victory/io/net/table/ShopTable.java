/*
 * Requests message type 2802 and walks its tag-1 reply, a count followed by that many records of a
 * name and seven ints. The count is kept in a field.
 */
package com.belleria.war2victory.io.net.table;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ShopTable extends NetRequest {
  public ShopTable() {
    messageType = 2802;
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
          int item  = reader.readInt();
          // This local count is separate from the field. The loop bound above still reads the
          // field set before the loop.
          int count = reader.readInt();
          int resourceType = reader.readInt();
          int resourceTime = reader.readInt();
          int resourceValue = reader.readInt();
          int cash = reader.readInt();
          int cACount = reader.readInt();
        }
        break;
    }
  }
  
  int count;
}
