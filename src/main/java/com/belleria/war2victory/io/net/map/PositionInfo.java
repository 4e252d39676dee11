package com.belleria.war2victory.io.net.map;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/**
 * Request for message type 1502 that asks about a map rectangle. Responses are not parsed.
 */
public final class PositionInfo extends NetRequest {
  
  public PositionInfo() {
    messageType = 1502;
  }
  
  /**
   * Describes message content when sending.
   * @return Message content.
   */
  @Override
  public String describe() {
    // Output is comma separated with no trailing comma: type, originX, originY, sizeX, sizeY, e.g.
    // "1502,10,20,5,5".
    StringBuilder builder = new StringBuilder();
    builder.append(messageType);
    builder.append(',');
    builder.append(originX);
    builder.append(',');
    builder.append(originY);
    builder.append(',');
    builder.append(sizeX);
    builder.append(',');
    builder.append(sizeY);
    return builder.toString();
  }

  /**
   * Set the rectangle to query. 
   * @param originX The x-coordinate of the rectangle's origin.
   * @param originY The y-coordinate of the rectangle's origin.
   * @param sizeX The width of the rectangle.
   * @param sizeY The height of the rectangle.
   */
  public void setRect(int originX, int originY, int sizeX, int sizeY) {
    // Call this before sending; describe() reads these fields, which default to 0.
    this.originX = originX;
    this.originY = originY;
    this.sizeX = sizeX;
    this.sizeY = sizeY;
  }

  @Override
  public void parseResponse(PropertyTable response, int tag) {
  }
  
  private int originX;
  private int originY;
  private int sizeX;
  private int sizeY;
}
