/*
 * Requests one less than the quantity QuantityPage captured when it bound this listener, floored
 * at 0, through buyQuantity with the page's parent. A bound count of 3 sends 2, and a count of 0
 * sends 0.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

import com.belleria.war2victory.game.ui.page.BasePage;

final class MinusClickListener implements View.OnClickListener
{
  final QuantityPage owner;
  private final int count;

  MinusClickListener(QuantityPage owner, int count)
  {
    this.owner = owner;
    this.count = count;
  }

  @Override
  public final void onClick(View view)
  {
    MarketManager marketManager = MarketManager.getInstance();
    int count = this.count - 1;
    if (count < 0)
      count = 0;
    BasePage parentPage = this.owner.getParentPage();
    marketManager.buyQuantity(count, parentPage);
  }
}
