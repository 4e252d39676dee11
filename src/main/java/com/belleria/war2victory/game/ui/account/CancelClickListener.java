/*
 * Turns debug mode off: a click clears the global GameConfig.isDebug flag first and only then
 * calls InfoPanel.requestArmyList for the host panel, so that request runs with the flag already
 * false.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.war2victory.net.GameConfig;

/**
 * 关闭调试模式的点击事件监听器类。
 */
final class CancelClickListener implements View.OnClickListener {
    /**
     * 宿主面板。
     */
    final InfoPanel panel;

    /**
     * 初始化{@link CancelClickListener}的新实例。
     *
     * @param panel1
     *            宿主面板
     */
    CancelClickListener(final InfoPanel panel1) {
        this.panel = panel1;
    }

    @Override
    public void onClick(final View v) {
        GameConfig.isDebug = false;
        InfoPanel.requestArmyList(panel);
    }
}
