/*
 * Chains two requests and then opens the market tab panel. A successful 1138 reply takes the 1143
 * CityStatePacket, sets its state to 1 with the packet's current count, and sends 1143 with this
 * listener. The 1143 reply hides the overlay and, on success, opens a TabPanel. Failures show the
 * server's error text.
 */
package com.belleria.war2victory.game.ui.market;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.net.game.CityStatePacket;

final class ExchangeRequestListener implements ResultListener {

  final MarketManager outer;

  private ExchangeRequestListener(final MarketManager outer) {
    this.outer = outer;
  }

  ExchangeRequestListener(final MarketManager outer, byte unused) {
    this(outer);
  }
  
  @Override
  public final void onResult(final NetRequest request) {
    switch (request.messageType) {
      // Listed first, but it is reached only for types other than 1138 and 1143, and it shows a
      // fixed string rather than the request's error message.
      default: {
        MarketManager.showMessage(outer.context.getString(StringIds2.np));
        break;
      }
      case 1138: {
        if (request.resultCode == 1) {
          CityStatePacket packet = (CityStatePacket) NetManager.getInstance().getPacket(1143);
  
          packet.setState(1, packet.getCount());
  
          NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { packet.messageType });
        } else {
          MarketManager.showMessage(request.errorMessage);
        }
  
        break;
      }
      case 1143: {
        GameActivity.activeInstance.hideOverlay();
  
        if (request.resultCode == 1) {
          TabPanel page = new TabPanel(outer.context);
  
          page.restore();
        } else {
          MarketManager.showMessage(request.errorMessage);
        }
  
        break;
      }
    }
  }
}
