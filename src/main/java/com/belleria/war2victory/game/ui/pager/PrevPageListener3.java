/*
 * Previous-page handler for RecordTabPanel. Unless a load is running, it marks loading, clears the
 * selection, steps back one stage down to a floor of 1 and requests message 2118, with the panel
 * as listener.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;

final class PrevPageListener3 implements View.OnClickListener
{
  final RecordTabPanel outer;
  
  PrevPageListener3(RecordTabPanel paramRecordTabPanel)
  {
    this.outer = paramRecordTabPanel;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    if (!this.outer.loading)
    {
      RecordTabPanel.startLoading(this.outer);
      this.outer.listAdapter.setSelectedIndex(-1);
      int stage = this.outer.recordData.getStage();
      int page;
      // For example, stage 3 moves to 2, while stage 1 stays at 1 and is requested again.
      if (stage - 1 <= 0) {
        page = 1;
      } else {
        page = stage - 1;
      }
      this.outer.recordData.setLevel(page);
      GameActivity.activeInstance.showOverlay();
      NetManager.getInstance().request(this.outer, GameActivity.activeInstance, new int[] { 2118 });
    }
  }
}
