/*
 * Handles the guide's next or start button: it closes any open panel and page when the step has
 * sub-steps, records the series as seen, logs a done event, hides the text box, and moves the step
 * to its next index.
 */
package com.belleria.war2victory.game.guide;

import android.view.View;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.page.BasePage;

final class GuideDoneListener implements View.OnClickListener {
    final GuideOverlay overlay;

    GuideDoneListener(GuideOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        // A maxStep of 0 is the case where show() labelled this button with the start text, and
        // the open page is left alone.
        if (overlay.currentStep.getMaxStep() > 0) {
            PanelManager.hide();
            BasePage.closeCurrent();
        }

        int id = overlay.currentStep.getId();
        GuideOverlay.markAsSeen(id);
        FlurryAgent.logEvent("newbie_guide_series_" + id + "_done");
        overlay.rootLayout.setVisibility(View.GONE);
        overlay.hideViews();
        // The step's first hint does not appear here; it appears on a later update() tick once
        // checkProgress finds the target.
        overlay.currentStep.advance();
    }
}
