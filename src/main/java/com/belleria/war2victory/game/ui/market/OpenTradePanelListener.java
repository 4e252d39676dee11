/*
 * Opens a TradePanel once the 513 reply arrives, passing on the page, target id and trade record
 * captured at construction. The reply's result code is not checked. TradePanel reads the 513
 * CityDetailPacket when it builds its content, so the panel is created only after that packet has
 * come back.
 */
package com.belleria.war2victory.game.ui.market;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.net.game.RecordData;

final class OpenTradePanelListener implements ResultListener {

  final MarketManager outer;
  private BasePage page;
  private long targetId;
  private RecordData trade;

  public OpenTradePanelListener(final MarketManager outer, BasePage page, long targetId, RecordData trade) {
    this.outer = outer;
    this.page = page;
    this.targetId = targetId;
    this.trade = trade;
  }
  
  @Override
  public final void onResult(final NetRequest request) {
    switch (request.messageType) {
      case 513: {
        GameActivity.activeInstance.hideOverlay();
  
        TradePanel panel = new TradePanel(outer.context, this.page, this.targetId, this.trade);
  
        panel.restore();

        break;
      }
    }
  }
}
