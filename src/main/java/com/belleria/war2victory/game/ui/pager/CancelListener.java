/*
 * Cancel button handler that returns the RecordTabPanel pager to its normal controls through
 * showControls, without changing the page.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

final class CancelListener implements View.OnClickListener
{
  final RecordTabPanel outer;
  
  CancelListener(RecordTabPanel paramRecordTabPanel)
  {
    this.outer = paramRecordTabPanel;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.outer.showControls();
  }
}
