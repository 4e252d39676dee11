/*
 * Handles the info panel's footer button: it closes the panel first, then asks its node to start a
 * build request.
 */
package com.belleria.war2victory.game.ui.detail;

import android.view.View;

/**
 * <p>Title: PanelClickListener.java</p><br>
 * Description: 面板监听器
 *
 */
final class PanelClickListener implements View.OnClickListener {
    final InfoPanel panel;

    PanelClickListener(final InfoPanel infoPanel) {
        panel = infoPanel;
    }

    @Override
    public final void onClick(View view) {
        panel.exit();
        panel.city.requestBuild();
    }
}
