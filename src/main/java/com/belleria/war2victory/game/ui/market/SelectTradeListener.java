/*
 * Opens a DetailPage for the stored RewardData once the 1146 reply succeeds, after hiding the
 * overlay. A failed reply shows the server's error text instead.
 */
package com.belleria.war2victory.game.ui.market;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.net.game.RewardData;

final class SelectTradeListener implements ResultListener {

  final MarketManager outer;
  private BasePage page;
  private RewardData trade;

  public SelectTradeListener(final MarketManager outer, BasePage page, RewardData trade) {
    this.outer = outer;
    this.page = page;
    this.trade = trade;
  }
  
  @Override
  public final void onResult(final NetRequest request) {
    switch (request.messageType) {
      case 1146: {
        GameActivity.activeInstance.hideOverlay();
  
        if (request.resultCode == 1) {
          int result = this.trade.kind;
          // The page is built from the RewardData given at construction, not from anything in the
          // reply.
          DetailPage page = new DetailPage(outer.context, this.page, this.trade);
          
          page.restore();
        } else {
          MarketManager.showMessage(request.errorMessage);
        }
  
        break;
      }
    }
  }
}
