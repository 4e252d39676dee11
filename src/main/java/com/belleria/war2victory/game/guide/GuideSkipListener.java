/*
 * Handles the skip button, which show() makes visible only with toHome. It marks the series seen
 * and logs a skip event, then abort() force-finishes the step and runs onFinish so that dismiss()
 * tears the overlay down.
 */
package com.belleria.war2victory.game.guide;

import android.view.View;

import com.flurry.android.FlurryAgent;

final class GuideSkipListener implements View.OnClickListener {
    final GuideOverlay overlay;

    GuideSkipListener(GuideOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        int id = overlay.currentStep.getId();
        GuideOverlay.markAsSeen(id);
        FlurryAgent.logEvent("newbie_guide_series_" + id + "_skip");
        overlay.rootLayout.setVisibility(View.GONE);
        overlay.currentStep.abort();
        overlay.dismiss();
    }
}
