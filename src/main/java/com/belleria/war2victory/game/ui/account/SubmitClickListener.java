package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.errors.CipherException;
import com.belleria.war2victory.errors.StoreException;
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
     * 初始化{@link SubmitClickListener}的新实例。
     * 
     * @param dialog
     *            切换账号对话框
     */
    SubmitClickListener(final ChangeAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // Both inputs are trimmed, so whitespace-only input counts as empty.
        String loginName = dialog.emailInput.getText().toString().trim();
        String password = dialog.passwordInput.getText().toString().trim();

        // The password box is cleared before any check, so every outcome, a rejection included,
        // means retyping it.
        dialog.passwordInput.setText("");
        if (("".equals(loginName)) || ("".equals(password))) {
            PanelManager.show(
                    dialog.context,
                    new TextDialog(dialog.context, StringIds2.empty_input));
            return;
        }

        // When state is not 1 and the game state is observed, the format checks are deferred to
        // SubmitDialog.onConfirm, which repeats them.
        if ((dialog.accountState.state != 1) && (GameActivity.observingGameState)) {
            PanelManager.show(
                    dialog.context,
                    new SubmitDialog(this, dialog.context, StringIds2.change_account_confirm, loginName, password));
        } else if (!loginName.matches("^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$")) {
            // Requires word-character local parts joined by '-' or '.' and a dotted domain. For
            // example, "a.b-c@x-y.com" passes and "a@b" fails.
            PanelManager.show(
                    dialog.context,
                    new TextDialog(dialog.context, StringIds2.invalid_email));
        } else if (password.length() < 4) {
            // The minimum is four characters: "abcd" passes and "abc" does not.
            PanelManager.show(
                    dialog.context,
                    new TextDialog(dialog.context, StringIds2.password_too_short));
        } else {
            GameActivity.activeInstance.showOverlay();
            boolean saveState = dialog.saveCheckBox.isChecked();

            // Auto-login follows the checkbox. A storage failure shows an error dialog, but
            // submission still continues below.
            AccountUtils.setAutoLoginEnabled(dialog.getContext(), saveState);
            if (saveState == true) {
                try {
                    AccountUtils.storeAccount(dialog.getContext(), password);
                } catch (StoreException ex) {
                    ex.printStackTrace();
                    PanelManager.show(
                            dialog.getContext(),
                            new TextDialog(dialog.getContext(), StringIds2.save_password_failed));
                } catch (CipherException ex) {
                    ex.printStackTrace();
                    PanelManager.show(
                            dialog.getContext(),
                            new TextDialog(dialog.getContext(), StringIds2.save_password_failed));
                }
            }
            // onPair only runs once onPairs has supplied a callback.
            if (dialog.callback != null) {
                GameActivity.activeInstance.accountName = password;
                dialog.callback.onPair(loginName, password);
            }
        }
    }
}
