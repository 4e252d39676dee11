/*
 * Copies the two values, the count and the item list from the packet returned by
 * createRequest(1013) into the inherited PagedData fields.
 */
package com.belleria.war2victory.game.ui.capalert;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.network.protocol.message.BuildingListPacket;
import com.belleria.war2victory.network.protocol.message.ResourceCost;

import java.util.ArrayList;

public final class RecordData extends PagedData
{
  @Override
  protected final void load()
  {
    BuildingListPacket packet = (BuildingListPacket)NetManager.getInstance().createRequest(1013);
    this.valueA = packet.getValueA();
    this.valueB = packet.getValueB();
    this.count = packet.getCount();
    this.items = packet.getItems();
    // A null item list is replaced with an empty one, so later reads of the items find a list.
    if (this.items != null)
      return;
    this.items = new ArrayList<ResourceCost>(0);
  }
}
