/*
 * Handles the reply to the purchase request from MarketListAdapter.purchase. On message 731 it
 * hides the overlay shown there, then opens a TradePanel with the adapter's context and parent
 * page when resultCode is 1, or shows the reply's error message otherwise. Other message types are
 * ignored.
 */
package com.belleria.war2victory.game.ui.market2;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class TradeResultListener
  implements ResultListener
{
  final MarketListAdapter outer;
  
  TradeResultListener(MarketListAdapter paramMarketListAdapter)
  {
    this.outer = paramMarketListAdapter;
  }
  
  @Override
  public final void onResult(NetRequest paramNetRequest)
  {
    switch (paramNetRequest.messageType)
    {
    case 731:
      GameActivity.activeInstance.hideOverlay();
      if (paramNetRequest.resultCode == 1)
      {
        new TradePanel(this.outer.context, this.outer.parentScreen).restore();
        break;
      }
      DialogUtils.showMessage(paramNetRequest.errorMessage);
      break;
    default:
      break;
    }
  }
}
