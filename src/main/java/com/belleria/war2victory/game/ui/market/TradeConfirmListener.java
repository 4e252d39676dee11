/*
 * Handles the 1143 reply by hiding the overlay and, on success, opening a QuantityPage over the
 * stored page. A failure shows the server's error text.
 */
package com.belleria.war2victory.game.ui.market;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

final class TradeConfirmListener implements ResultListener {

  final MarketManager outer;
  private BasePage page;

  public TradeConfirmListener(final MarketManager outer, BasePage page) {
    this.outer = outer;
    this.page = page;
  }
  
  @Override
  public final void onResult(final NetRequest request) {
    switch (request.messageType) {
      case 1143: {
        GameActivity.activeInstance.hideOverlay();
  
        if (request.resultCode == 1) {
          // Other listeners answer 1143 by refreshing or navigating back; this one opens a new
          // page instead.
          QuantityPage page = new QuantityPage(outer.context, this.page);
  
          page.restore();
        } else {
          MarketManager.showMessage(request.errorMessage);
        }
  
        break;
      }
    }
  }
}
