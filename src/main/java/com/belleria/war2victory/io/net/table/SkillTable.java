/*
 * Requests message type 2803 and walks its tag-1 reply, a count followed by that many records. The
 * count is kept in a field.
 */
package com.belleria.war2victory.io.net.table;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class SkillTable extends NetRequest {
  public SkillTable() {
    messageType = 2803;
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
        // Each record is a name followed by seven ints, ending with investLevel. Reading them all
        // in order leaves the reader at the start of the next record.
        for (int i = 0; i < count; i++) {
          String name = reader.readString();
          int gold  = reader.readInt();
          int wood = reader.readInt();
          int foot = reader.readInt();
          int grain = reader.readInt();
          int black = reader.readInt();
          int horse = reader.readInt();
          int investLevel = reader.readInt();
        }
        break;
    }
  }
  
  int count;
}
