/*
 * Market screen whose setupTabs adds a DiamondMarketTab for the active game activity and then runs
 * the inherited setupTabs.
 */
package com.belleria.war2victory.pay;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.market2.MarketScreen;

public final class PayTabPage extends MarketScreen {
  public PayTabPage(int tabId) {
    super(tabId);
  }

  @Override
  protected final void setupTabs() {
    addPage(new DiamondMarketTab(GameActivity.activeInstance));

    super.setupTabs();
  }
}
