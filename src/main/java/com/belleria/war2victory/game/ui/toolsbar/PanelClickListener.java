/*
 * Click listener that ToolsBarPanel puts on its placeholder view; it holds the panel it was
 * created for.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.view.View;

final class PanelClickListener implements View.OnClickListener {
    final ToolsBarPanel panel;
    
    PanelClickListener(final ToolsBarPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void onClick(final View view) {
    }
}
