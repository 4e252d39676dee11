/*
 * Switches the RecordTabPanel pager into page-entry mode: the input field and its two buttons
 * appear, while the container, page texts and prev/next buttons are hidden. CancelListener and
 * JumpToPageListener go back through showControls. Clearing the input removes any earlier entry.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

final class ShowInputListener implements View.OnClickListener
{
  final RecordTabPanel outer;
  
  ShowInputListener(RecordTabPanel paramRecordTabPanel)
  {
    this.outer = paramRecordTabPanel;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.outer.pageInput.setVisibility(View.VISIBLE);
    this.outer.gotoButton.setVisibility(View.VISIBLE);
    this.outer.lastButton.setVisibility(View.VISIBLE);
    this.outer.container.setVisibility(View.GONE);
    this.outer.pageText.setVisibility(View.GONE);
    this.outer.pageTotalText.setVisibility(View.GONE);
    this.outer.prevButton.setVisibility(View.GONE);
    this.outer.nextButton.setVisibility(View.GONE);
    this.outer.pageInput.setText("");
  }
}
