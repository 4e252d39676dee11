package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.sdk.account.AccountManager;

/**
 * 修改密码按钮点击事件监听器类。
 */
final class PasswordClickListener implements View.OnClickListener {
    /**
     * 宿主面板。
     */
    final InfoPanel panel;

    /**
     * 初始化{@link PasswordClickListener}的新实例。
     *
     * @param panel
     *            宿主面板
     */
    PasswordClickListener(final InfoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(final View v) {
        final PasswordChangeDialog dialog = new PasswordChangeDialog(panel.context, panel);
        // The dialog serves as both callbacks (BelleriaIdCallback and TaskCallback) and is only
        // shown once onTaskReady calls restore().
        AccountManager.getBelleriaIdAsync(dialog, dialog);
    }
}
