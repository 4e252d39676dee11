/*
 * Sends the trade-panel request for the record shown on a DetailPage2. On click it shows the
 * activity's overlay and sends message types 1830, 1802 and 513 in a single NetManager call,
 * handing the manager, the page, its id and its record to OpenTradePanelListener. DetailPage2
 * binds it only in the footer of the detailed view.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.game.RecordData;

/**
 * Confirms the page's record. It reads recordId and record from the page at click time, not when
 * bound.
 */
final class ConfirmClickListener implements View.OnClickListener
{
  final DetailPage2 page;

  ConfirmClickListener(DetailPage2 page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View view)
  {
    MarketManager marketManager = MarketManager.getInstance();
    DetailPage2 page = this.page;
    long id = this.page.recordId;
    RecordData record = this.page.record;
    GameActivity.activeInstance.showOverlay();
    NetManager netManager = NetManager.getInstance();
    int[] messageTypes = new int[3];
    messageTypes[0] = 1830;
    messageTypes[1] = 1802;
    messageTypes[2] = 513;
    netManager.send(new OpenTradePanelListener(marketManager, page, id, record), GameActivity.activeInstance, messageTypes);
  }
}
