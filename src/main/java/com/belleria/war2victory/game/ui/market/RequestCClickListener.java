/*
 * Handles button C, shown for entries at level 1 or 2. On click it shows the overlay, sets the
 * entry's id as the task id of packet 1139, then sends that packet's message type.
 * CollectRewardListener gets the manager, the adapter's page and the id.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.game.ActivityData;
import com.belleria.war2victory.io.net.game.TaskStatePacket;
import com.belleria.war2victory.game.ui.page.BasePage;

final class RequestCClickListener implements View.OnClickListener
{
  final EntryAdapter adapter;
  private final ActivityData activity;

  RequestCClickListener(EntryAdapter adapter, ActivityData activity)
  {
    this.adapter = adapter;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    MarketManager marketManager = MarketManager.getInstance();
    ActivityData activity = this.activity;
    BasePage basePage = this.adapter.page;
    GameActivity.activeInstance.showOverlay();
    // This is also the packet MarketManager.getStockRecord reads its record from.
    TaskStatePacket taskStatePacket = (TaskStatePacket)NetManager.getInstance().getPacket(1139);
    taskStatePacket.setTaskId(activity.id);
    NetManager netManager = NetManager.getInstance();
    int[] messageTypes = new int[1];
    messageTypes[0] = taskStatePacket.messageType;
    netManager.send(new CollectRewardListener(marketManager, basePage, activity.id), GameActivity.activeInstance, messageTypes);
  }
}
