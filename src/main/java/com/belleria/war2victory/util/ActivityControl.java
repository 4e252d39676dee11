package com.belleria.war2victory.util;

import com.belleria.war2victory.activity.GameActivity;

/**
 * Static shortcuts into the running game activity.
 */
public final class ActivityControl {

    public static void pauseGame() {
        GameActivity.activeInstance.showOverlay();
    }

    public static void resumeGame() {
        GameActivity.activeInstance.hideOverlay();
    }
}
