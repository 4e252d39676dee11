/*
 * Handles button E, shown only for level-0 entries of type 0. On click it shows the overlay,
 * writes the entry's id into packet 1135 with setTime, then sends that packet's message type.
 * LeaveResultListener gets the manager and the adapter's page.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.game.ActivityData;
import com.belleria.war2victory.io.net.game.TimeStatePacket;
import com.belleria.war2victory.game.ui.page.BasePage;

final class RequestEClickListener implements View.OnClickListener
{
  final EntryAdapter adapter;
  private final ActivityData activity;

  RequestEClickListener(EntryAdapter adapter, ActivityData activity)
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
    TimeStatePacket timeStatePacket = (TimeStatePacket)NetManager.getInstance().getPacket(1135);
    // The value passed to setTime is the entry's id.
    timeStatePacket.setTime(activity.id);
    NetManager netManager = NetManager.getInstance();
    int[] messageTypes = new int[1];
    messageTypes[0] = timeStatePacket.messageType;
    netManager.send(new LeaveResultListener(marketManager, basePage), GameActivity.activeInstance, messageTypes);
  }
}
