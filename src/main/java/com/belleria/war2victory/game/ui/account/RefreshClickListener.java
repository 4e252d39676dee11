/*
 * Asks the host InfoPanel to show its ranking by calling showRanking() on each click; the clicked
 * view is ignored.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

/**
 * 显示排名的点击事件监听器类。
 */
final class RefreshClickListener implements View.OnClickListener {
    /**
     * 宿主面板。
     */
    final InfoPanel panel;

    /**
     * 初始化{@link RefreshClickListener}的新实例。
     *
     * @param panel1
     *            宿主面板
     */
    RefreshClickListener(final InfoPanel panel1) {
        this.panel = panel1;
    }

    @Override
    public void onClick(final View v) {
        panel.showRanking();
    }
}
