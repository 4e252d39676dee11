/*
 * Go-to-page handler for RecordTabPanel. The typed number is clamped to the range 1 to getCursor,
 * and a different page is loaded by setting it as the level and requesting 2118 with the panel as
 * listener. Jumping to the current page only restores the controls. While a load is running, a
 * click does nothing, and the input is not cleared either.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.util.GameUtils;

final class JumpToPageListener implements View.OnClickListener
{
  final RecordTabPanel outer;
  
  JumpToPageListener(RecordTabPanel paramRecordTabPanel)
  {
    this.outer = paramRecordTabPanel;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    int i = GameUtils.parseIntSafe(this.outer.pageInput.getText().toString());
    // For example, with getCursor 12, a parsed 0 becomes 1 and 40 becomes 12.
    if (i <= 0) {
      i = 1;
    } else if (i > this.outer.recordData.getCursor()) {
      i = this.outer.recordData.getCursor();
    }
    if (i != this.outer.recordData.getStage())
    {
      if (this.outer.loading) {
        return;
      }
      RecordTabPanel.startLoading(this.outer);
      this.outer.recordData.setLevel(i);
      GameActivity.activeInstance.showOverlay();
      NetManager.getInstance().request(this.outer, GameActivity.activeInstance, new int[] { 2118 });
    }
    else
    {
      this.outer.showControls();
    }
    this.outer.pageInput.setText("");
  }
}
