/*
 * Touch handler on the overlay's full-screen touch area. While GameActivity reports its own
 * overlay shown, it returns false so touches go through. Otherwise it consumes every touch, so
 * only the guided target reacts, through the step's leaveStep.
 */
package com.belleria.war2victory.game.guide;

import android.view.MotionEvent;
import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class GuideTouchListener implements View.OnTouchListener {
    final GuideOverlay overlay;

    GuideTouchListener(GuideOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (GameActivity.activeInstance.isOverlayShown()) {
            return false;
        } else {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Action 0 is ACTION_DOWN. With bounds from setCenter(300,200), that is 250 to 350 by
            // 150 to 250, a press at (320,240) advances and one at (360,240) does not.
            if (overlay.hintShown && overlay.currentStep != null && event.getAction() == 0 && overlay.currentStep.bounds.contains(x, y)) {
                // Clearing the hint first resets hintShown, so update() resumes polling for the
                // next sub-step.
                overlay.resetHint();
                overlay.currentStep.advance();
            }

            return true;
        }
    }
}
