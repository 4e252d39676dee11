/*
 * Bottom-bar page for changing the account password. PasswordClickListener passes it to
 * AccountManager.getBelleriaIdAsync as both callbacks. onTaskReady stores the RegisterCallback and
 * shows the page, and PasswordSubmitClickListener validates the fields and calls onRegister. The
 * outcome arrives through onFinish and onError, or through onResult for network message 20008.
 * Success closes the page and then shows a confirmation dialog; failure keeps the page open and
 * shows the error text, and both paths hide the overlay that the submit listener raised.
 */
package com.belleria.war2victory.game.ui.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.belleria.sdk.account.AccountManager;
import com.belleria.sdk.core.callback.RegisterCallback;
import com.belleria.sdk.core.callback.TaskCallback;
import com.belleria.sdk.core.callback.BelleriaIdCallback;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;

/**
 * 修改密码对话框视图组件类。
 */
public final class PasswordChangeDialog extends BottomBarPage implements BelleriaIdCallback, TaskCallback,
        ResultListener {
    /**
     * 当前密码。
     */
    EditText currentPassword;
    /**
     * 新密码。
     */
    EditText newPassword;
    /**
     * 密码重复。
     */
    EditText confirmPassword;
    /**
     * 上下文对象。
     */
    Context context;
    /**
     * 账号标签。
     */
    TextView currentPasswordLabel;
    /**
     * 注册回调函数。
     */
    RegisterCallback callback;

    /**
     * 初始化{@link PasswordChangeDialog}的新实例。
     * 
     * @param context
     *            上下文对象
     * @param parent
     *            父页面
     */
    public PasswordChangeDialog(final Context context, final BasePage parent) {
        super(context, parent);
        this.context = context;

        setRecordId(1001);
        setTitleRes(StringIds2.change_password_title);

        FlurryAgent.logEvent("ChangePassword_Dialog");

        build();
    }

    /**
     * 显示密码修改失败的错误提示信息。
     * 
     * @param message
     *            错误提示信息
     */
    private void showError(final String message) {
        // Hides the overlay and leaves this page open, so the user can correct the fields and
        // submit again.
        GameActivity.activeInstance.hideOverlay();
        PanelManager.show(
                context,
                new TextDialog(context, message));
    }

    /**
     * 关闭对话框并显示密码修改成功的提示对话框。
     */
    private void onChangeSuccess() {
        // Order: the overlay is hidden, the page exits, and only then is the success text dialog
        // shown.
        GameActivity.activeInstance.hideOverlay();
        exit();
        PanelManager.show(
                context,
                new TextDialog(context, StringIds2.change_password_success));
    }

    @Override
    public void onError(final String description) {
        showError(description);
    }

    @Override
    public void onFinish() {
        onChangeSuccess();
    }

    @Override
    public void onTaskReady(final RegisterCallback callback1) {
        // Until this runs, callback is null and PasswordSubmitClickListener does not forward a
        // submit; restore() shows the page only once the SDK has delivered the callback.
        this.callback = callback1;

        restore();
    }

    @Override
    public void onResult(final NetRequest data) {
        // Only message type 20008 is handled; resultCode 1 counts as success, and any other code
        // shows the server's error message.
        switch (data.messageType) {
        case 20008:
            GameActivity.activeInstance.hideOverlay();
            if (data.resultCode == 1) {
                onChangeSuccess();
            } else {
                showError(data.errorMessage);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public View createContentView() {
        final ViewGroup layout = (ViewGroup) View.inflate(context, LayoutIds2.change_password_content, null);
        currentPasswordLabel = (TextView) layout.findViewById(ViewIds.account_name_text);
        // The label is filled with the primary store's account name; PasswordSubmitClickListener
        // reads it back as the login name and requires it to look like an email address.
        currentPasswordLabel.setText(AccountManager.getPrimaryStore().getAccountName());
        currentPassword = (EditText) layout.findViewById(ViewIds.current_password_input);
        newPassword = (EditText) layout.findViewById(ViewIds.new_password_input);
        confirmPassword = (EditText) layout.findViewById(ViewIds.confirm_password_input);
        // All three fields get the same IME option and start unfocused.
        currentPassword.setImeOptions(6);
        newPassword.setImeOptions(6);
        confirmPassword.setImeOptions(6);
        currentPassword.clearFocus();
        newPassword.clearFocus();
        confirmPassword.clearFocus();
        return layout;
    }

    @Override
    public View createFooterView() {
        final ViewGroup layout = (ViewGroup) View.inflate(context, LayoutIds2.change_password_footer, null);
        ((Button) layout.findViewById(ViewIds.password_submit_button)).setOnClickListener(new PasswordSubmitClickListener(this));
        return layout;
    }

    @Override
    public void onTransitionEnd() {
        // Do nothing.
    }

    @Override
    public void refresh() {
        // Do nothing.
    }

}
