/*
 * Validates the change-password form and hands it to the SDK. Checks run in a fixed order, and the
 * first failure shows one text dialog and stops: any empty field, then an account name that is not
 * an email address, then new and repeated passwords that differ, then any password under 6
 * characters. Only when all checks pass is the overlay shown and onRegister called.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;

/**
 * 修改密码对话框中，确定按钮点击事件监听器类。
 */
final class PasswordSubmitClickListener implements View.OnClickListener {
    /**
     * 修改密码对话框。
     */
    final PasswordChangeDialog dialog;

    /**
     * 初始化{@link PasswordSubmitClickListener}的新实例。
     * 
     * @param dialog1
     *            修改密码对话框
     */
    PasswordSubmitClickListener(final PasswordChangeDialog dialog1) {
        this.dialog = dialog1;
    }

    @Override
    public void onClick(final View v) {
        // The login name comes from the account label, not from an input. confirmPwd holds the new
        // password field and twicePwd its repetition.
        String loginName = dialog.currentPasswordLabel.getText().toString().trim();
        String currentPwd = dialog.currentPassword.getText().toString().trim();
        String confirmPwd = dialog.newPassword.getText().toString().trim();
        String twicePwd = dialog.confirmPassword.getText().toString().trim();
        if ("".equals(loginName)) {
            PanelManager.show(
                    dialog.context,
                    new TextDialog(dialog.context, StringIds2.empty_input));
            return;
        } else if ("".equals(currentPwd)) {
            PanelManager.show(
                    dialog.context,
                    new TextDialog(dialog.context, StringIds2.empty_input));
            return;
        } else if ("".equals(confirmPwd)) {
            PanelManager.show(
                    dialog.context,
                    new TextDialog(dialog.context, StringIds2.empty_input));
            return;
        } else if ("".equals(twicePwd)) {
            PanelManager.show(
                    dialog.context,
                    new TextDialog(dialog.context, StringIds2.empty_input));
            return;
        } else if (!loginName.matches("^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$")) {
            PanelManager.show(
                    dialog.context,
                    new TextDialog(dialog.context, StringIds2.invalid_email));
            return;
        } else if (!confirmPwd.equals(twicePwd)) {
            // Mismatch is tested before length, so a new abc repeated as abcd reports a mismatch,
            // while 12345 entered twice reports too short.
            PanelManager.show(
                    dialog.context,
                    new TextDialog(dialog.context, StringIds2.password_mismatch));
            return;
        } else if ((currentPwd.length() < 6) || (confirmPwd.length() < 6) || (twicePwd.length() < 6)) {
            PanelManager.show(
                    dialog.context,
                    new TextDialog(dialog.context, StringIds2.password_too_short));
            return;
        } else {
            GameActivity.activeInstance.showOverlay();
            // callback is set by onTaskReady; while it is null, nothing is forwarded.
            if (dialog.callback != null) {
                dialog.callback.onRegister(loginName, currentPwd, confirmPwd, twicePwd);
            }
        }
    }
}
