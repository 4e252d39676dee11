/*
 * Two-step reload. A successful 1136 reply calls MarketManager.sendListAndQuantity with this
 * listener. A 1143 reply hides the overlay and, on success, updates the observer registration,
 * refreshes the page and shows a fixed string. Failures show the server's error text.
 */
package com.belleria.war2victory.game.ui.market;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

final class ReloadResultListener implements ResultListener {

  final MarketManager outer;
  private BasePage page;

  public ReloadResultListener(final MarketManager outer, BasePage page) {
    this.outer = outer;
    this.page = page;
  }
  
  @Override
  public final void onResult(final NetRequest request) {
    switch (request.messageType) {
      case 1136: {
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
          // This step is what sets it apart from CloseResultListener and LeaveResultListener,
          // which only refresh the page.
          outer.observer.updateObserverRegistration();
  
          this.page.refresh();
          
          MarketManager.showMessage(outer.context.getString(StringIds2.pR));
        } else {
          MarketManager.showMessage(request.errorMessage);
        }
  
        break;
      }
    }
  }
}
