/*
 * One listener shared by four SelectionTab buttons. It compares the clicked view with each button
 * field and calls the matching method, and a view that matches none does nothing.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

final class PagerClickListener
  implements View.OnClickListener
{
  final SelectionTab owner;

  PagerClickListener(SelectionTab paramPagerFooter)
  {
    this.owner = paramPagerFooter;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (paramView == this.owner.selectButton)
      this.owner.enableSelection();
    else if (paramView == this.owner.clearButton)
      this.owner.selectAllItems();
    else if (paramView == this.owner.deleteButton)
      this.owner.onDeleteClick();
    else if (paramView == this.owner.moreButton)
      this.owner.clearSelection();
  }
}
