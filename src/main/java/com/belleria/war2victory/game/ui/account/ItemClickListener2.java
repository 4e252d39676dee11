/*
 * Click listener bound to a host InfoPanel and a Credentials value; its onClick only copies the
 * stored value into a local variable, so a click has no visible effect.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.war2victory.game.control.Credentials;

/**
 * 点击事件监听器类，点击时不执行任何操作。
 */
final class ItemClickListener2 implements View.OnClickListener {
    /**
     * 宿主面板。
     */
    final InfoPanel panel;
    /**
     * 关联数据。
     */
    private final Credentials warehouse;

    /**
     * 初始化{@link ItemClickListener2}的新实例。
     *
     * @param panel1
     *            宿主面板
     * @param warehouse
     *            关联数据
     */
    ItemClickListener2(final InfoPanel panel1, final Credentials warehouse) {
        this.panel = panel1;
        this.warehouse = warehouse;
    }

    @Override
    public void onClick(final View v) {
        final Credentials credentials = this.warehouse;
    }
}
