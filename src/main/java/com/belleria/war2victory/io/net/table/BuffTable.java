/*
 * Requests message type 2806 and walks its tag-1 reply, a count followed by that many records.
 * Only the count is kept in a field.
 */
package com.belleria.war2victory.io.net.table;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class BuffTable extends NetRequest {
  public BuffTable() {
    messageType = 2806;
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
        // Each record is a name, three ints and exactly four more ints. They are read in that
        // order so the reader stays aligned for the next record.
        for (int i = 0; i < count; i++) {
          String name = reader.readString();
          int level  = reader.readInt();
          int time = reader.readInt();
          int value = reader.readInt();
          for (int j =0; j < 4; j++) {
            int taskType = reader.readInt();
          }
        }
        break;
    }
  }
  
  int count;
}
