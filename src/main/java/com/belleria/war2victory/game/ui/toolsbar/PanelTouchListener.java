package com.belleria.war2victory.game.ui.toolsbar;

import android.view.MotionEvent;
import android.view.View;

/**
 * Holds a panel reference that onTouch never reads.
 */
final class PanelTouchListener implements View.OnTouchListener {
    final ToolsBarPanel panel;
    
    PanelTouchListener(final ToolsBarPanel panel) {
        this.panel = panel;
    }
    
    // Consumes every touch so it does not reach the views behind the bar.
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        return true;
    }
}
