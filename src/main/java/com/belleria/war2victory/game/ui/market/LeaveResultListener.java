/*
 * Finishes a market action across two replies. A successful 1135 reply calls
 * MarketManager.sendListAndQuantity with this listener. A 1143 reply hides the overlay, refreshes
 * the stored page and shows a fixed success string. A failed reply shows the server's error
 * message, and other types are ignored.
 */
package com.belleria.war2victory.game.ui.market;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

final class LeaveResultListener implements ResultListener {

  final MarketManager outer;
  private BasePage page;

  public LeaveResultListener(final MarketManager outer, BasePage page) {
    this.outer = outer;
    this.page = page;
  }
  
  @Override
  public final void onResult(final NetRequest request) {
    switch (request.messageType) {
      case 1135: {
        // The flow is the same as in CloseResultListener; only the starting type and the success
        // string differ.
        if (request.resultCode == 1) {
          MarketManager.sendListAndQuantity(this);
        } else {
          MarketManager.showMessage(request.errorMessage);
        }
  
        break;
      }
      case 1143: {
        GameActivity.activeInstance.hideOverlay();
  
        if (request.resultCode == 1) {
          this.page.refresh();
  
          MarketManager.showMessage(outer.context.getString(StringIds2.pV));
        } else {
          MarketManager.showMessage(request.errorMessage);
        }
  
        break;
      }
    }
  }
}
