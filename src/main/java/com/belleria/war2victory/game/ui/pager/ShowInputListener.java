package com.belleria.war2victory.game.ui.pager;

import android.view.View;

final class ShowInputListener implements View.OnClickListener
{
  final RecordTabPanel outer;
  
  ShowInputListener(RecordTabPanel paramRecordTabPanel)
  {
    this.outer = paramRecordTabPanel;
  }
  
  /**
   * Switches the pager into page-entry mode: the input, go and last buttons become VISIBLE (0),
   * and the normal controls become GONE (8).
   */
  @Override
  public final void onClick(View paramView)
  {
    this.outer.pageInput.setVisibility(0);
    this.outer.gotoButton.setVisibility(0);
    this.outer.lastButton.setVisibility(0);
    this.outer.container.setVisibility(8);
    this.outer.pageText.setVisibility(8);
    this.outer.pageTotalText.setVisibility(8);
    this.outer.prevButton.setVisibility(8);
    this.outer.nextButton.setVisibility(8);
    // Each entry starts from an empty field.
    this.outer.pageInput.setText("");
  }
}
