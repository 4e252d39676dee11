/*
 * Base for one guide series, which is a numbered run of sub-steps that GuideOverlay drives.
 * stepIndex starts at 0, and each advance() runs leaveStep on the old index, increments it, then
 * runs enterStep on the new one. checkProgress() is polled each tick to locate the current target,
 * and it stores that target through the placement helpers into bounds, center and label point. The
 * overlay draws the hint there, and a touch inside bounds advances the step.
 */
package com.belleria.war2victory.game.guide;

import android.graphics.Rect;
import android.view.View;

public abstract class GuideStep {
  public int textId;
  protected int stepId;
  protected int maxStep;
  protected boolean flagged;
  protected boolean finished;
  protected int stepIndex;
  /**
   * The tappable area that the touch listener tests before advancing.
   */
  protected Rect bounds;
  public int centerX;
  public int centerY;
  public int labelX;
  public int labelY;
  /**
   * A positive value is the string shown as the hint; -1 means the sub-step shows no hint.
   */
  public int hintTextId;

  protected GuideStep(int id) {
    stepId = id;
    bounds = new Rect();
  }

  protected abstract void enterStep();

  protected abstract void leaveStep();

  public abstract int checkProgress();

  public abstract void onFinish();

  // Positions the hint label relative to the target center; the mode picks the side.
  public final void placeLabel(int mode) {
    if (mode == 1) {
      labelX = centerX - 210;
      labelY = centerY + 40;
    } else if (mode == 3) {
      labelX = centerX + 10;
      labelY = centerY - 60;
    } else if (mode == 2) {
      // For example, mode 2 with a center of (300,200) puts the label at (270,290), below the
      // target.
      labelX = centerX - 30;
      labelY = centerY + 90;
    } else if (mode == 0) {
      labelX = centerX - 130;
      labelY = centerY - 110;
    } else {
      labelX = centerX - 170;
      labelY = centerY - 110;
    }
  }

  /**
   * Zero or negative coordinates are rejected so checkProgress can return 0 and retry. Otherwise
   * bounds becomes a 100×100 box centred on the point.
   */
  public final boolean setCenter(int x, int y) {
    if (x <= 0 || y <= 0) {
      return false;
    } else {
      // From the first sub-step on, the overlay is raised so the hint stays above whatever the
      // step opened.
      if (stepIndex > 0) {
        GuideOverlay.getInstance().bringToFront();
      }

      centerX = x;
      centerY = y;
      bounds.left = centerX - 50;
      bounds.top = centerY - 50;
      bounds.right = centerX + 50;
      bounds.bottom = centerY + 50;
      return true;
    }
  }

  public final boolean setBounds(int x, int y, int w, int h) {
    if (x > 0 && y > 0 && w > 0 && h > 0) {
      if (stepIndex > 0) {
        GuideOverlay.getInstance().bringToFront();
      }

      bounds.left = x;
      bounds.top = y;
      bounds.right = x + w;
      bounds.bottom = y + h;
      // The center uses halving by shift; x=40, w=81 gives centerX 80.
      centerX = (w >> 1) + x;
      centerY = (h >> 1) + y;
      return true;
    } else {
      return false;
    }
  }

  public final boolean attachToView(View view) {
    // A null view, or one not yet laid out with zero width or height, returns false so the step
    // waits for a later tick.
    if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
      if (stepIndex > 0) {
        GuideOverlay.getInstance().bringToFront();
      }

      int[] coords = new int[2];
      view.getLocationOnScreen(coords);
      bounds.left = coords[0];
      bounds.top = coords[1];
      bounds.right = coords[0] + view.getWidth();
      bounds.bottom = coords[1] + view.getHeight();
      centerX = bounds.left + (bounds.width() >> 1);
      centerY = bounds.top + (bounds.height() >> 1);
      return true;
    } else {
      return false;
    }
  }

  // The names the steps use for the same placements: a view's box, a center, or a ready flag.
  public final boolean setCenter(View view) { return attachToView(view); }
  public final boolean checkTarget(View view) { return attachToView(view); }
  public final boolean highlightView(View view) { return attachToView(view); }
  public final boolean checkCamera(int x, int y) { return setCenter(x, y); }
  public final boolean checkTarget(boolean ready) { return ready; }

  /**
   * With maxStep 3, advancing from index 3 still calls enterStep(4) before finished is set. Calls
   * after that do nothing.
   */
  public void advance() {
    if (!finished) {
      leaveStep();
      stepIndex++;
      enterStep();
      if (stepIndex > maxStep) {
        finished = true;
      }
    }

  }

  public void abort() {
    forceFinish();
    onFinish();
  }

  public final int getId() {
    return stepId;
  }

  public final boolean isFlagged() {
    return flagged;
  }

  public final int getMaxStep() {
    return maxStep;
  }

  public final boolean isFinished() {
    return finished;
  }

  /**
   * Skips leaveStep and enterStep, so no sub-step action is run.
   */
  public final void forceFinish() {
    stepIndex = maxStep + 1;
    finished = true;
  }
}
