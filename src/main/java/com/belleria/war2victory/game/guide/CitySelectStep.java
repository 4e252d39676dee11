/*
 * Title-only guide step with no substeps; its real work is onFinish, which either ends the guide
 * or chains to factory step 21.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.detail.TaskNoticeBar;

public final class CitySelectStep extends GuideStep {
  public CitySelectStep(int i) {
    super(i);
    maxStep = 0;
    textId = StringIds2.citySelectGuideTitle;
  }
  
  protected final void enterStep() {
  }
  
  public final int checkProgress() {
    return 0;
  }
  
  protected final void leaveStep() {
  }
  
  public final void onFinish() {
    StageNode stageNode = GameActivity.activeInstance.getGameSession().
        getPrimaryMap().findUnit(0, 0);
    
    // Chaining needs both room in the notice bar and a unit at (0, 0) on the primary map; if
    // either fails, the overlay is reset instead.
    if (TaskNoticeBar.getInstance().isFull() || stageNode == null) {
      GuideOverlay.getInstance().reset();
    } else {
      GuideOverlay.getInstance().show(GuideStepFactory.getInstance().create(21), true);
    }
  }
}
