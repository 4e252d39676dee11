/*
 * Handles button D, shown with C for entries at level 1 or 2. On click it shows the overlay, sets
 * the entry's id as the task id of packet 1142, then sends that packet's message type.
 * MoveResultHandler gets the manager, the whole entry and the adapter's page.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.game.ActivityData;
import com.belleria.war2victory.io.net.game.TaskInfoPacket;
import com.belleria.war2victory.game.ui.page.BasePage;

final class RequestDClickListener implements View.OnClickListener
{
  final EntryAdapter adapter;
  private final ActivityData activity;

  RequestDClickListener(EntryAdapter adapter, ActivityData activity)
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
    // This is also the packet MarketManager.getOwnedRecord reads its record from.
    TaskInfoPacket taskInfoPacket = (TaskInfoPacket)NetManager.getInstance().getPacket(1142);
    taskInfoPacket.setTaskId(activity.id);
    NetManager netManager = NetManager.getInstance();
    int[] messageTypes = new int[1];
    messageTypes[0] = taskInfoPacket.messageType;
    netManager.send(new MoveResultHandler(marketManager, activity, basePage), GameActivity.activeInstance, messageTypes);
  }
}
