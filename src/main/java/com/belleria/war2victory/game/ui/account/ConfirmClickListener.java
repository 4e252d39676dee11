package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.war2victory.net.GameConfig;

/**
 * 开启调试模式的点击事件监听器类。
 */
final class ConfirmClickListener implements View.OnClickListener {
    /**
     * 宿主面板。
     */
    final InfoPanel panel;

    /**
     * 初始化{@link ConfirmClickListener}的新实例。
     *
     * @param panel1
     *            宿主面板
     */
    ConfirmClickListener(final InfoPanel panel1) {
        this.panel = panel1;
    }

    @Override
    public void onClick(final View v) {
        // The flag is set before the panel is notified so the list requested reads the new value.
        GameConfig.isDebug = true;
        InfoPanel.requestArmyList(panel);
    }
}
