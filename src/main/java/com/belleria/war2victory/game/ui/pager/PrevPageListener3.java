package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.city2.ProgressMessage;

/**
 * Click handler for the pager's previous-page button; it moves the stage back one page and
 * requests message 2118.
 */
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
    // Clicks are ignored while loading is set, so repeated taps send no further request.
    if (!this.outer.loading)
    {
      RecordTabPanel.startLoading(this.outer);
      this.outer.listAdapter.setSelectedIndex(-1);
      ProgressMessage localProgressMessage = this.outer.recordData;
      int i = this.outer.recordData.getStage();
      int j;
      // Clamped at 1: stage 1 (or lower) requests page 1 again instead of 0.
      if (i - 1 <= 0) {
        j = 1;
      } else {
        j = i - 1;
      }
      localProgressMessage.setLevel(j);
      GameActivity.activeInstance.showOverlay();
      NetManager.getInstance().request(this.outer, GameActivity.activeInstance, new int[] { 2118 });
    }
  }
}
