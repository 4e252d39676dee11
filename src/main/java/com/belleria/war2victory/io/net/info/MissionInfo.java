/*
 * Builds message type 1301, aimed at either a map position or a typed target id, and parses the
 * tag-1 reply into a level and a list of DetailEntry records. setTargetPosition sets targetType to
 * 1 and setTargetId accepts any other type, so describe can tell from targetType which fields to
 * send. parseResponse runs entirely under lock and replaces items with a freshly built list, which
 * getItems reads under the same lock.
 */
package com.belleria.war2victory.io.net.info;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

public final class MissionInfo extends NetRequest {
  
  public MissionInfo() {
    messageType = 1301;
  }

  /**
   * Describes message content when sending.
   * @return Message content.
   */
  @Override
  public String describe() {
    StringBuilder builder = new StringBuilder();
    builder.append(messageType);
    builder.append(',');
    builder.append(targetType);
    builder.append(',');
    // Example: setTargetPosition(10, 20) gives "1301,1,10,20,", while setTargetId(3, 99) gives
    // "1301,3,99,".
    if (targetType == 1) {
      builder.append(x);
      builder.append(',');
      builder.append(y);
      builder.append(',');
    } else {
      builder.append(targetId);
      builder.append(',');
    }

    return builder.toString();
  }

  public void setTargetPosition(int x, int y) {
    targetType = 1;
    this.x = x;
    this.y = y;
  }

  public void setTargetId(int targetType, long targetId) {
    // Type 1 is kept for the position form set by setTargetPosition, because describe would
    // otherwise send x and y instead of this id.
    if (targetType == 1) {
      throw new IllegalArgumentException(
        "targetType can Not equal 1 in this method!");
    }

    this.targetType = targetType;
    this.targetId = targetId;
  }

  /* (non-Javadoc)
   * @see com.belleria.war2victory.net.NetRequest#parseResponse(com.belleria.war2victory.data.PropertyTable, int)
   */
  @Override
  public void parseResponse(PropertyTable response, int tag) {
    synchronized(lock) {
      switch(tag) {
        case 1:
          byte[] data = response.getByteArray("data");
          ByteReader reader = new ByteReader(data);
          
          level = reader.readInt();
          count = reader.readInt();
          
          tempItems = new ArrayList();
          for (int i = 0; i < count; ++i) {
            DetailEntry detail = new DetailEntry();
            detail.rank = reader.readInt();
            detail.summary = reader.readString();
            detail.title = reader.readString();
            detail.code = reader.readInt();
            detail.priority = reader.readInt();
            detail.detail = reader.readString();
            detail.extra = reader.readString();
            
            // Priority-1 entries go to the front, so they end up reversed among themselves.
            // Entries A, B and C with priorities 2, 1 and 1 end up in the order C, B, A.
            if (detail.priority == 1) {
              tempItems.add(0, detail);
            } else {
              tempItems.add(detail);
            }
          }
          items = tempItems;
          break;
      }
    }
  }
  
  /**
   * Gets the mission level.
   * @return The mission level.
   */
  public int getLevel() {
    return level;
  }

  public List getItems() {
    synchronized(lock) {
      return items;
    }
  }
  
  /**
   * Gets the count of the items.
   * @return The count of the items.
   */
  public int getCount() {
    return count;
  }
  
  private Object lock = new Object();
  private List items;
  private List tempItems;

  private int targetType;
  private int x;
  private int y;
  private long targetId;
  private int level;
  private int count;
}
