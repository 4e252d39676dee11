/*
 * Confirmation dialog that SubmitClickListener shows before switching accounts when the login
 * state is not 1 and the game is being observed. onConfirm repeats the email and minimum-length
 * checks. It then sets the auto-login preference, stores the password when the save box is ticked,
 * and calls onPair on the ChangeAccountDialog's callback. It reaches that dialog through
 * listener.dialog, which is null for a listener built for LoginBindingPage, so it depends on a
 * listener built with a ChangeAccountDialog.
 */
package com.belleria.war2victory.game.ui.account;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.exception.AccountStoreException;
import com.belleria.war2victory.exception.EmptyAccountException;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.util.AccountUtils;

/**
 * 切换账号前的确认对话框。
 */
final class SubmitDialog extends MessageDialog {
    /**
     * 邮箱地址。
     */
    private final String email;
    /**
     * 密码。
     */
    private final String password;
    /**
     * 点击事件监听器。
     */
    final SubmitClickListener listener;

    /**
     * 初始化{@link SubmitDialog}的新实例。
     * 
     * @param pListener
     *            确定按钮点击事件监听器
     * @param context
     *            上下文对象
     * @param message
     *            文本消息
     * @param loginName
     *            邮箱
     * @param password1
     *            密码
     */
    SubmitDialog(final SubmitClickListener pListener, final Context context, final int message,
            final String loginName, final String password1) {
        super(context, message);
        this.listener = pListener;
        this.email = loginName;
        this.password = password1;
    }

    @Override
    public void onConfirm() {
        if (!email.matches("^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$")) {
            PanelManager.show(
                    listener.dialog.context,
                    new TextDialog(listener.dialog.context, StringIds2.invalid_email));
        } else if (password.length() < 4) {
            // The minimum length here is 4, so abc is rejected and abcd accepted.
            PanelManager.show(
                    listener.dialog.context,
                    new TextDialog(listener.dialog.context, StringIds2.password_too_short));
        } else {
            GameActivity.activeInstance.showOverlay();
            boolean saveState = listener.dialog.saveCheckBox.isChecked();

            AccountUtils.setAutoLoginEnabled(listener.dialog.getContext(), saveState);
            // Storage failures are reported but do not stop the switch; onPair is still called
            // below.
            if (saveState == true) {
                try {
                    AccountUtils.storeAccount(listener.dialog.getContext(), this.password);
                } catch (AccountStoreException ex) {
                    ex.printStackTrace();
                    PanelManager.show(
                            listener.dialog.getContext(),
                            new TextDialog(listener.dialog.getContext(), StringIds2.save_password_failed));
                } catch (EmptyAccountException ex) {
                    ex.printStackTrace();
                    PanelManager.show(
                            listener.dialog.getContext(),
                            new TextDialog(listener.dialog.getContext(), StringIds2.save_password_failed));
                }
            }
            // With no pair callback yet, the credentials are not forwarded.
            if (listener.dialog.callback != null) {
                GameActivity.activeInstance.accountName = this.password;
                listener.dialog.callback.onPair(email, this.password);
            }
        }
    }
}
