package com.belleria.war2victory.game.ui.account;

import android.view.View;

/**
 * 注册条款点击事件监听器类。
 */
final class EulaClickListener implements View.OnClickListener {

    /**
     * 宿主面板。
     */
    final InfoPanel panel;

    /**
     * 初始化{@link EulaClickListener}的新实例。
     *
     * @param panel1
     *            宿主面板
     */
    EulaClickListener(final InfoPanel panel1) {
        this.panel = panel1;
    }

    @Override
    public void onClick(final View v) {
        // A new EulaView, with the host panel as parent, is created on every click.
        new EulaView(panel.context, panel).restore();
    }
}
