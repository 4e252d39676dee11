/*
 * One-sub-step series that, once the done button moves it to index 1, shows series 37 on the next
 * tick. Its checkProgress always returns 0, so no hint shows.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;

public final class GuideStepHint extends GuideStep {
  public GuideStepHint(int id) {
    super(id);
    maxStep = 1;
    textId = StringIds2.guideHintStepText;
  }

  @Override
  protected final void enterStep() {
    if (stepIndex == 1) {
      hintTextId = -1;
    }

  }

  @Override
  public final int checkProgress() {
    if (stepIndex == 1) {
      GuideOverlay.getInstance().show(GuideStepFactory.getInstance().create(37), false);
    }

    return 0;
  }

  @Override
  protected final void leaveStep() {
  }

  @Override
  public final void onFinish() {
  }
}
