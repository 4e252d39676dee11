/*
 * Chains a 1145 reply into a 1143 request and then leaves the page. A successful 1145 reply sets
 * the 1143 CityStatePacket's state to 1 with MarketManager.getOwnedCount() and sends it with this
 * listener. The 1143 reply hides the overlay and, on success, calls navigateBack on the stored
 * panel. Failures show the server's error text.
 */
package com.belleria.war2victory.game.ui.market;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.net.game.CityStatePacket;

final class RefreshListener implements ResultListener {

  final MarketManager outer;
  private BasePage panel;

  public RefreshListener(final MarketManager outer, BasePage panel) {
    this.outer = outer;
    this.panel = panel;
  }
  
  @Override
  public final void onResult(final NetRequest request) {
    switch (request.messageType) {
      case 1143: {
        GameActivity.activeInstance.hideOverlay();
  
        if (request.resultCode == 1) {
          this.panel.navigateBack();
        } else {
          MarketManager.showMessage(request.errorMessage);
        }
  
        break;
      }
      case 1145: {
        if (request.resultCode == 1) {
          CityStatePacket packet = (CityStatePacket) NetManager.getInstance().getPacket(1143);

          // ExchangeRequestListener passes the packet's own count here; this listener takes the
          // count from MarketManager instead.
          packet.setState(1, MarketManager.getOwnedCount());
  
          NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { packet.messageType });
        } else {
          MarketManager.showMessage(request.errorMessage);
        }
  
        break;
      }
    }
  }
}
