/*
 * Title-only guide step with no substeps and no progress; finishing it resets the guide overlay
 * rather than chaining to another step.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;

public final class ClosePanelStep extends GuideStep {
  public ClosePanelStep(int i) {
    super(i);
    maxStep = 0;
    textId = StringIds2.closePanelGuideTitle;
  }
  
  protected final void enterStep() {
  }
  
  public final int checkProgress() {
    return 0;
  }
  
  protected final void leaveStep() {
  }
  
  public final void onFinish() {
    GuideOverlay.getInstance().reset();
  }
}
