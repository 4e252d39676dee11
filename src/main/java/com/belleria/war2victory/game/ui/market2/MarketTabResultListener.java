/*
 * Chained result handler. A successful 732 reply triggers a second request, for 206, 730, 731 and
 * 715, with this same listener. The 715 reply then refreshes the current page, hides the overlay
 * and reports success. A failed 732 hides the overlay and shows the reply's error message. The
 * overlay stays visible between the two requests.
 */
package com.belleria.war2victory.game.ui.market2;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class MarketTabResultListener
  implements ResultListener
{
  final MarketTabController outer;
  
  MarketTabResultListener(MarketTabController paramMarketTabController)
  {
    this.outer = paramMarketTabController;
  }
  
  @Override
  public final void onResult(NetRequest paramNetRequest)
  {
    switch (paramNetRequest.messageType)
    {
    case 715:
      BasePage.refreshCurrent();
      GameActivity.activeInstance.hideOverlay();
      DialogUtils.showMessageRes(StringIds2.operationSucceeded);
      break;
    case 732:
      if (paramNetRequest.resultCode == 1)
      {
        NetManager.getInstance().request(this, GameActivity.activeInstance, new int[] { 206, 730, 731, 715 });
        break;
      }
      GameActivity.activeInstance.hideOverlay();
      DialogUtils.showMessage(paramNetRequest.errorMessage);
      break;
    default:
      break;
    }
  }
}
