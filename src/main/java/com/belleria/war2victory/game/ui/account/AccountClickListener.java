/*
 * Starts an account switch from the host InfoPanel: each click builds a ChangeAccountDialog
 * parented to that panel and seeded with GameConfig.separator, then passes it to
 * AccountManager.switchAccount as both callback arguments; the dialog shows itself later, from
 * onPairs.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.sdk.account.AccountManager;
import com.belleria.war2victory.net.GameConfig;

/**
 * 切换账号点击事件监听器类。
 */
final class AccountClickListener implements View.OnClickListener {
    /**
     * 宿主面板。
     */
    final InfoPanel panel;

    /**
     * 初始化{@link AccountClickListener}的新实例。
     *
     * @param panel
     *            宿主面板
     */
    AccountClickListener(final InfoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(final View v) {
        final ChangeAccountDialog dialog =
                new ChangeAccountDialog(panel.context, panel, GameConfig.separator);
        AccountManager.switchAccount(dialog, dialog, "", "");
    }
}
