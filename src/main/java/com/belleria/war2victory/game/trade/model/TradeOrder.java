/*
 * Input for TradeSettleTask. The id keys every request, the two flags change which requests are
 * made, and parentPage with tabIndex picks where the final TabPanel opens.
 */
package com.belleria.war2victory.game.trade.model;

import com.belleria.war2victory.game.ui.page.BasePage;

// 交易单
public final class TradeOrder {

  public long id;

  public BasePage parentPage;

  public int tabIndex;

  public boolean syncProfile;

  /**
   * When true, settlement goes straight from 709 to 1068 without 1821.
   */
  public boolean skipMembers = false;

  public TradeOrder() {

  }

}
