/*
 * Requests one more than the quantity captured at bind time, capped at the bound maximum, through
 * buyQuantity with QuantityPage's parent page. With count 4 and max 5 it sends 5, and with count 5
 * it also sends 5.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

import com.belleria.war2victory.game.ui.page.BasePage;

final class PlusClickListener implements View.OnClickListener
{
  final QuantityPage owner;
  private final int count;
  private final int max;

  PlusClickListener(QuantityPage owner, int count, int max)
  {
    this.owner = owner;
    this.count = count;
    this.max = max;
  }

  @Override
  public final void onClick(View view)
  {
    MarketManager marketManager = MarketManager.getInstance();
    int count = this.count + 1;
    if (count > this.max)
      count = this.max;
    BasePage parentPage = this.owner.getParentPage();
    marketManager.buyQuantity(count, parentPage);
  }
}
