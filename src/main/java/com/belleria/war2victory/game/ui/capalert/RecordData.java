package com.belleria.war2victory.game.ui.capalert;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.network.protocol.message.BuildingListPacket;
import com.belleria.war2victory.network.protocol.message.ResourceCost;

import java.util.ArrayList;

/**
 * Fills the paging fields and the item list from the cached message type 1013 packet.
 */
public final class RecordData extends PagedData
{
  @Override
  protected final void load()
  {
    BuildingListPacket localBuildingListPacket = (BuildingListPacket)NetManager.getInstance().createRequest(1013);
    this.valueA = localBuildingListPacket.getValueA();
    this.valueB = localBuildingListPacket.getValueB();
    this.count = localBuildingListPacket.getCount();
    this.items = localBuildingListPacket.getItems();
    // A null item list becomes an empty one, so readers of items never get null.
    if (this.items != null)
      return;
    ArrayList<ResourceCost> localArrayList = new ArrayList<ResourceCost>(0);
    this.items = localArrayList;
  }
}
