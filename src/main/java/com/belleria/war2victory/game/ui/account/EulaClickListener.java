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
     * 绑定账号页面。
     */
    private final LoginBindingPage page;

    /**
     * 初始化{@link EulaClickListener}的新实例。
     *
     * @param panel1
     *            宿主面板
     */
    EulaClickListener(final InfoPanel panel1) {
        this.panel = panel1;
        this.page = null;
    }

    EulaClickListener(final LoginBindingPage owner) {
        this.panel = null;
        this.page = owner;
    }

    @Override
    public void onClick(final View v) {
        // A new EulaView, with the host panel or page as parent, is created on every click.
        if (page != null) {
            new EulaView(page.context, page).restore();
            return;
        }
        new EulaView(panel.context, panel).restore();
    }
}
