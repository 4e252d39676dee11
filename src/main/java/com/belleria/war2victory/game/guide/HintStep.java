/*
 * Title-only guide step with no substeps that chains on finish: onFinish shows the factory-built
 * step 19 on the guide overlay, passing false as the flag.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;

public final class HintStep extends GuideStep {
  protected HintStep(int i) {
    super(i);
    maxStep = 0;
    textId = StringIds2.hintGuideTitle;
  }
  protected final void enterStep() {
  }
  public final int checkProgress() {
    return 0;
  }
  protected final void leaveStep() {
  }
  public final void onFinish() {
    GuideOverlay.getInstance().show(GuideStepFactory.getInstance().create(19), false);
  }
}
