/*
 * Next-page handler for RecordTabPanel. Unless a load is running, it marks loading, clears the
 * list selection, moves one stage forward up to getCursor and requests message 2118 behind the
 * overlay, with the panel as listener.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;

final class NextPageListener3 implements View.OnClickListener
{
  final RecordTabPanel outer;
  
  NextPageListener3(RecordTabPanel paramRecordTabPanel)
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
      // For example, with getCursor 5, stage 4 moves to 5, while stage 5 stays at 5 and is
      // requested again.
      if (stage + 1 > this.outer.recordData.getCursor()) {
        page = this.outer.recordData.getCursor();
      } else {
        page = stage + 1;
      }
      this.outer.recordData.setLevel(page);
      GameActivity.activeInstance.showOverlay();
      NetManager.getInstance().request(this.outer, GameActivity.activeInstance, new int[] { 2118 });
    }
  }
}
