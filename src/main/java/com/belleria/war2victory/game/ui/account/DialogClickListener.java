/*
 * Forwards the retrieve-password button of ChangeAccountDialog to
 * AccountManager.retrievePassword(); the dialog reference is stored at construction, but the click
 * handler does not read it.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.sdk.account.AccountManager;

/**
 * 切换账号对话框中，找回密码按钮点击事件监听器类。
 */
final class DialogClickListener implements View.OnClickListener {
    /**
     * 切换账号对话框。
     */
    final ChangeAccountDialog dialog;

    /**
     * 初始化{@link DialogClickListener}的新实例。
     * 
     * @param dialog1
     *            切换账号对话框
     */
    DialogClickListener(final ChangeAccountDialog dialog1) {
        this.dialog = dialog1;
    }

    @Override
    public void onClick(final View v) {
        AccountManager.retrievePassword();
    }
}
