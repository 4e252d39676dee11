/*
 * Handles button B, shown together with A for level-0 entries whose type is not 0. On click it
 * shows the overlay, writes the entry's id into packet 1137 with setResetTime, then sends that
 * packet's message type. CloseResultListener gets the manager and the adapter's page.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.game.ActivityData;
import com.belleria.war2victory.io.net.game.ResetTimePacket;
import com.belleria.war2victory.game.ui.page.BasePage;

final class RequestBClickListener implements View.OnClickListener
{
  final EntryAdapter adapter;
  private final ActivityData activity;

  RequestBClickListener(EntryAdapter adapter, ActivityData activity)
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
    ResetTimePacket resetTimePacket = (ResetTimePacket)NetManager.getInstance().getPacket(1137);
    // Only the entry's id goes into the packet; no other entry field is used here.
    resetTimePacket.setResetTime(activity.id);
    NetManager netManager = NetManager.getInstance();
    int[] messageTypes = new int[1];
    messageTypes[0] = resetTimePacket.messageType;
    netManager.send(new CloseResultListener(marketManager, basePage), GameActivity.activeInstance, messageTypes);
  }
}
