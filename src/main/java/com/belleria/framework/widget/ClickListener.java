/*
 * Forwards each click on the bound view to its ClickAction, calling onRefresh before onAction.
 */
package com.belleria.framework.widget;

import android.view.View;

final class ClickListener
  implements View.OnClickListener
{
  final ClickAction owner;

  ClickListener(ClickAction owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    this.owner.onRefresh();
    this.owner.onAction();
  }
}
