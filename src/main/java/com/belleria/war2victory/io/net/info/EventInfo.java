/*
 * Builds message type 1303 and reads the server's reply. The message names an owner, either a map
 * position or a target id, and an expiry time. Callers choose the form with setPosition, which
 * fixes eventType at 1, or with setTarget, which refuses 1. describe then writes x and y when
 * eventType is 1, and targetId otherwise. The reply carries startTime under tag 0 or name under
 * tag 1, each read from the response's data bytes.
 */
package com.belleria.war2victory.io.net.info;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class EventInfo extends NetRequest {
  public EventInfo() {
    messageType = 1303;
  }

  /**
   * Describes message content when sending.
   * @return Message content.
   */
  @Override
  public String describe() {
    // Example: setPosition(7, 10, 20, 500) gives "1303,7,10,20,500,", and setTarget(7, 2, 99, 500)
    // gives "1303,7,99,500,". The eventType value itself is not written.
    StringBuilder builder = new StringBuilder();
    builder.append(messageType);
    builder.append(',');
    builder.append(ownerId);
    builder.append(',');
    if(eventType == 1) {
      builder.append(x);
      builder.append(',');
      builder.append(y);
      builder.append(',');
    } else {
      builder.append(targetId);
      builder.append(',');
    }

    builder.append(expireTime);
    builder.append(',');

    return builder.toString();
  }

  public void setPosition(int ownerId, int x, int y, long expireTime) {
    this.ownerId = ownerId;
    this.eventType = 1;
    this.x = x;
    this.y = y;
    this.expireTime = expireTime;
  }

  public void setTarget(int ownerId, int eventType,
      long targetId, long expireTime) {
    if (eventType == 1) {
      throw new IllegalArgumentException(
        "targetType can Not equal 1 in this method!");
    }

    this.ownerId = ownerId;
    this.eventType = eventType;
    this.targetId = targetId;
    this.expireTime = expireTime;
  }

  /* (non-Javadoc)
   * @see com.belleria.war2victory.net.NetRequest#parseResponse(com.belleria.war2victory.data.PropertyTable, int)
   */
  @Override
  public void parseResponse(PropertyTable response, int tag) {
    byte[] data = response.getByteArray("data");
    ByteReader reader = new ByteReader(data);
    switch(tag) {
      case 0:
        startTime = reader.readLong();
        break;
      case 1:
        name = reader.readString();
        break;
    }
  }

  public String getName() {
    return name;
  }

  public long getTime() {
    return startTime;
  }
  
  private int ownerId;
  private int eventType;
  private long targetId;
  private int x;
  private int y;
  private long expireTime;
  private String name;
  private long startTime;
}
