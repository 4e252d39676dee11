/*
 * Requests message type 1302 and turns its tag-1 reply into a list of NamedValue label/amount
 * pairs. parseResponse fills tempList first and then swaps it into items under lock, so getItems
 * returns either the previous list or a finished one. Before any tag-1 reply, getItems returns
 * null.
 */
package com.belleria.war2victory.io.net.info;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

public final class ArmyListInfo extends NetRequest {
  
  public ArmyListInfo() {
    messageType = 1302;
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
        tempList = new ArrayList();
        for (int i = 0; i < count; ++i) {
          NamedValue v = new NamedValue();
          v.label = reader.readString();
          v.amount = reader.readLong();
          
          tempList.add(v);
        }
        
        // Publishing the finished list in one assignment under lock keeps getItems from seeing a
        // list that is still being filled.
        synchronized(lock) {
          items = tempList;
        }
        break;
    }
  }

  public List getItems() {
    synchronized (lock) {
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
  
  private List tempList;
  private List items;
  private Object lock = new Object();
  private int count;
}
