/*
 * Asks the current screen of the GameUiProvider singleton to select entry 0 on every click; the
 * host panel is kept as a field, but the handler does not use it.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.war2victory.game.control.GameUiProvider;

/**
 * 点击后显示编号为0的界面的事件监听器类。
 */
final class ResourceClickListener implements View.OnClickListener {
    /**
     * 宿主面板。
     */
    final InfoPanel panel;

    /**
     * 初始化{@link ResourceClickListener}的新实例。
     *
     * @param panel1
     *            宿主面板
     */
    ResourceClickListener(final InfoPanel panel1) {
        this.panel = panel1;
    }

    @Override
    public void onClick(final View v) {
        GameUiProvider.getInstance().getScreen().onSelect(0);
    }
}
