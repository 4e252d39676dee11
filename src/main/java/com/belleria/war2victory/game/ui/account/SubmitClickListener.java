/*
 * Submit handler shared by two pages: built with a ChangeAccountDialog it validates a
 * switch-account login, and built with a LoginBindingPage it validates an account binding. Each
 * constructor sets one of dialog and page and leaves the other null, and onClick chooses the path
 * by testing page. A validation failure shows one TextDialog and stops. A passing form raises the
 * overlay and calls the host's callback, if set: onPair for switching, onLogin for binding.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.exception.AccountStoreException;
import com.belleria.war2victory.exception.EmptyAccountException;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.util.AccountUtils;

/**
 * 切换账号对话框中，确定按钮点击事件监听器类。
 */
final class SubmitClickListener implements View.OnClickListener {
    /**
     * 切换账号对话框。
     */
    final ChangeAccountDialog dialog;

    /**
     * 绑定账号页面。
     */
    private final LoginBindingPage page;

    /**
     * 初始化{@link SubmitClickListener}的新实例。
     * 
     * @param dialog
     *            切换账号对话框
     */
    SubmitClickListener(final ChangeAccountDialog dialog) {
        this.dialog = dialog;
        this.page = null;
    }

    SubmitClickListener(final LoginBindingPage owner) {
        this.dialog = null;
        this.page = owner;
    }

    @Override
    public void onClick(final View v) {
        if (page != null) {
            submitBinding();
            return;
        }
        String loginName = dialog.emailInput.getText().toString().trim();
        String password = dialog.passwordInput.getText().toString().trim();

        // The password field is cleared on every click, including rejected ones, so a retry needs
        // the password typed again.
        dialog.passwordInput.setText("");
        if (("".equals(loginName)) || ("".equals(password))) {
            PanelManager.show(
                    dialog.context,
                    new TextDialog(dialog.context, StringIds2.empty_input));
            return;
        }

        // When the hint in ChangeAccountDialog is visible, the form goes to SubmitDialog for
        // confirmation without the email and length checks; SubmitDialog repeats those checks on
        // confirm.
        if ((dialog.accountState.state != 1) && (GameActivity.observingGameState)) {
            PanelManager.show(
                    dialog.context,
                    new SubmitDialog(this, dialog.context, StringIds2.change_account_confirm, loginName, password));
        } else if (!loginName.matches("^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$")) {
            PanelManager.show(
                    dialog.context,
                    new TextDialog(dialog.context, StringIds2.invalid_email));
        } else if (password.length() < 4) {
            // Switching accepts passwords of 4 or more characters, so abcd passes, while the
            // binding form below requires 6.
            PanelManager.show(
                    dialog.context,
                    new TextDialog(dialog.context, StringIds2.password_too_short));
        } else {
            GameActivity.activeInstance.showOverlay();
            boolean saveState = dialog.saveCheckBox.isChecked();

            // The auto-login preference follows the checkbox either way. A storage failure only
            // shows a message, and the pair callback is still called.
            AccountUtils.setAutoLoginEnabled(dialog.getContext(), saveState);
            if (saveState == true) {
                try {
                    AccountUtils.storeAccount(dialog.getContext(), password);
                } catch (AccountStoreException ex) {
                    ex.printStackTrace();
                    PanelManager.show(
                            dialog.getContext(),
                            new TextDialog(dialog.getContext(), StringIds2.save_password_failed));
                } catch (EmptyAccountException ex) {
                    ex.printStackTrace();
                    PanelManager.show(
                            dialog.getContext(),
                            new TextDialog(dialog.getContext(), StringIds2.save_password_failed));
                }
            }
            if (dialog.callback != null) {
                GameActivity.activeInstance.accountName = password;
                dialog.callback.onPair(loginName, password);
            }
        }
    }

    private void submitBinding() {
        page.email = page.emailInput.getText().toString().trim();
        page.password = page.passwordInput.getText().toString().trim();
        page.confirmPassword = page.confirmInput.getText().toString().trim();
        // All three binding fields must be non-empty; the trimmed values have already been written
        // back to the page fields before this test.
        if (!"".equals(page.email) && !"".equals(page.password) && !"".equals(page.confirmPassword)) {
            if (!page.email.matches("^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$")) {
                PanelManager.show(page.context, new TextDialog(page.context, StringIds2.invalidEmail));
            } else if (!page.password.equals(page.confirmPassword)) {
                PanelManager.show(page.context, new TextDialog(page.context, StringIds2.passwordMismatch));
            } else if (page.password.length() < 6 || page.confirmPassword.length() < 6) {
                // Mismatch is tested before length, so abcdef against abcdeg reports a mismatch,
                // and 12345 entered twice reports too short.
                PanelManager.show(page.context, new TextDialog(page.context, StringIds2.passwordTooShort));
            } else {
                GameActivity.activeInstance.showOverlay();
                if (page.callback != null) {
                    page.callback.onLogin(page.email, page.password, page.confirmPassword, page.email);
                }
            }
        } else {
            PanelManager.show(page.context, new TextDialog(page.context, StringIds2.emptyFields));
        }
    }
}
