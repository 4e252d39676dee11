/*
 * Handles a two-step request that ends by opening the market TabPanel on tab 1. A successful 1143
 * reply copies the 1138 ActivityListPacket's rank into its version and sends 1138 with this
 * listener. A successful 1138 reply opens the panel. Both cases hide the overlay first, and
 * failures show the server's error text.
 */
package com.belleria.war2victory.game.ui.market;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.net.game.ActivityListPacket;

final class OpenDialogListener implements ResultListener {

  final MarketManager outer;

  private OpenDialogListener(final MarketManager outer) {
    this.outer = outer;
  }

  OpenDialogListener(final MarketManager outer, byte unused) {
    this(outer);
  }
  
  @Override
  public final void onResult(final NetRequest request) {
    switch (request.messageType) {
      case 1138:
        GameActivity.activeInstance.hideOverlay();
        if (request.resultCode == 1) {
          TabPanel page = new TabPanel(outer.context);
  
          // ExchangeRequestListener opens the same panel without choosing a tab; here tab 1 is set
          // before restore.
          page.selectTab(1);
          page.restore();
        } else {
          MarketManager.showMessage(request.errorMessage);
        }
        break;
      case 1143:
        GameActivity.activeInstance.hideOverlay();
        if (request.resultCode == 1) {
          ActivityListPacket packet = (ActivityListPacket) NetManager.getInstance().getPacket(1138);
  
          packet.setVersion(packet.getRank());
  
          NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { packet.messageType });
        } else {
          MarketManager.showMessage(request.errorMessage);
        }
        break;
    }
  }
}
