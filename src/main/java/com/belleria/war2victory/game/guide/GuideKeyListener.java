/*
 * Key listener that GuideOverlay attaches to its touch area; it keeps the overlay but never reads
 * it.
 */
package com.belleria.war2victory.game.guide;

import android.view.KeyEvent;
import android.view.View;

final class GuideKeyListener implements View.OnKeyListener {
    final GuideOverlay overlay;

    GuideKeyListener(GuideOverlay overlay) {
        this.overlay = overlay;
    }

    // Swallows every key while the guide is shown.
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return true;
    }
}
