/*
 * Waits for the 1147 reply, hides the overlay and, on success, opens an HtmlPage over the stored
 * page. Otherwise it shows the server's error text.
 */
package com.belleria.war2victory.game.ui.market;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

final class ShowAuctionListener implements ResultListener {

  final MarketManager outer;
  private BasePage page;

  public ShowAuctionListener(final MarketManager outer, BasePage page) {
    this.outer = outer;
    this.page = page;
  }
  
  @Override
  public final void onResult(final NetRequest request) {
    switch (request.messageType) {
      case 1147: {
        GameActivity.activeInstance.hideOverlay();
  
        if (request.resultCode == 1) {
          // Only the stored page is passed on; nothing from the reply itself goes into the new
          // page.
          HtmlPage page = new HtmlPage(outer.context, this.page);
  
          page.restore();
        } else {
          MarketManager.showMessage(request.errorMessage);
        }
  
        break;
      }
    }
  }
}
