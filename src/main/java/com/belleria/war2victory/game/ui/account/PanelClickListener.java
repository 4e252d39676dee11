/*
 * Closes the host InfoPanel: each click calls the panel's exit(), whichever view was clicked.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

/**
 * 点击后关闭宿主面板的事件监听器类。
 */
final class PanelClickListener implements View.OnClickListener {
    /**
     * 宿主面板。
     */
    final InfoPanel panel;

    /**
     * 初始化{@link PanelClickListener}的新实例。
     *
     * @param panel
     *            宿主面板
     */
    PanelClickListener(final InfoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(final View v) {
        panel.exit();
    }
}
