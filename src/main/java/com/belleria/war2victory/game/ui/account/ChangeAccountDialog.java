/*
 * Bottom-bar page for switching to another account by email and password. AccountClickListener
 * hands it to AccountManager.switchAccount as both AccountCallback and PairsCallback. onPairs
 * stores the PairCallback and shows the page, SubmitClickListener (or its SubmitDialog) validates
 * the input and calls that callback's onPair, and the outcome returns through onSuccess, through
 * onError, or through onResult for network message 20004. Each success path ends in applyAccount,
 * which records the new id, remembers the login name and closes the page. Dismissing the page
 * while GameActivity.observingGameState is false exits the whole game.
 */
package com.belleria.war2victory.game.ui.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.belleria.sdk.core.callback.AccountCallback;
import com.belleria.sdk.core.callback.PairCallback;
import com.belleria.sdk.core.callback.PairsCallback;
import com.belleria.account.ValidationResult;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.net.login.LoginStatePacket;
import com.belleria.war2victory.io.net.login.PlayerInfoPacket;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.util.AccountUtils;

/**
 * 切换账号对话框视图组件类。
 */
public final class ChangeAccountDialog extends BottomBarPage implements AccountCallback, PairsCallback,
        ResultListener {
    /**
     * 账号信息数据包。
     */
    private PlayerInfoPacket accountInfo;
    /**
     * 登录状态数据包。
     */
    LoginStatePacket accountState;
    /**
     * 邮箱输入框。
     */
    EditText emailInput;
    /**
     * 密码输入框。
     */
    EditText passwordInput;
    /**
     * 保存状态。
     */
    CheckBox saveCheckBox;
    /**
     * 上下文对象。
     */
    Context context;
    /**
     * 提示信息展示区。
     */
    private TextView hintView;
    /**
     * 配对回调函数。
     */
    PairCallback callback;
    /**
     * 初始账号。
     */
    private String initialAccount;

    /**
     * 初始化{@link ChangeAccountDialog}的新实例。
     * 
     * @param context
     *            上下文对象
     * @param parent
     *            父页面
     * @param account
     *            初始账号
     */
    public ChangeAccountDialog(final Context context, final BasePage parent, final String account) {
        super(context, parent);
        // createContentView and createFooterView inflate their layouts with this field, so it must
        // be set before they run.
        this.context = context;

        this.initialAccount = account;

        setRecordId(1000);
        setTitleRes(StringIds2.change_account_title);

        FlurryAgent.logEvent("ChangeAccount_Dialog");

        build();
    }

    /**
     * 应用账号，完成账号切换。
     * 
     * @param belleriaId
     *            Belleria ID
     * @param loginName
     *            登录名
     */
    private void applyAccount(final String belleriaId, final String loginName) {
        // The overlay stays up through the switch. GameConfig.logTag is assigned before
        // saveAccount reads it, so the new id is the one persisted. The page closes only after the
        // login name has been handed to the menu factory.
        GameActivity.activeInstance.showOverlay();
        GameConfig.logTag = belleriaId;
        AccountUtils.saveAccount(GameActivity.activeInstance, GameConfig.logTag);
        GameActivity.activeInstance.menuFactory.setTempLoginName(loginName);
        exit();
        FlurryAgent.logEvent("ChangeAccount_success");
    }

    @Override
    public void onError(final int code, final String description) {
        // Hides the overlay raised on submit and shows the SDK's description text in a TextDialog;
        // the page stays open so the user can try again.
        GameActivity.activeInstance.hideOverlay();
        PanelManager.show(
                context,
                new TextDialog(context, description));
    }

    @Override
    public void onPairs(final PairCallback callback1) {
        // Keeps the pair callback that SubmitClickListener and SubmitDialog call with the entered
        // credentials, then shows the page; until this runs, callback is null and submits are not
        // forwarded.
        this.callback = callback1;

        restore();
    }

    @Override
    public void onSuccess(final ValidationResult result) {
        // The overlay is hidden here and then shown again by applyAccount, so it ends up visible.
        // The validated email becomes both the login state token and the login name.
        GameActivity.activeInstance.hideOverlay();
        accountState.token = result.getEmail();
        applyAccount(result.getBelleriaId(), result.getEmail());
    }

    @Override
    public void onResult(final NetRequest data) {
        // Only message type 20004 is handled. With resultCode 1 the packet's portrait value is
        // used as the id and the trimmed email field as the login name; any other code shows the
        // server's error message.
        switch (data.messageType) {
        case 20004:
            if (data.resultCode == 1) {
                accountInfo = (PlayerInfoPacket) data;
                GameActivity.activeInstance.showOverlay();
                applyAccount(accountInfo.portrait, emailInput.getText().toString().trim());
            } else {
                GameActivity.activeInstance.hideOverlay();
                PanelManager.show(
                        context,
                        new TextDialog(context, data.errorMessage));
            }
            break;
        default:
            break;
        }
    }

    @Override
    public View createContentView() {
        final ViewGroup layout = (ViewGroup) View.inflate(context, LayoutIds2.change_account_content, null);
        hintView = (TextView) layout.findViewById(ViewIds.account_hint_text);
        // Read from the NetManager packet cache. onSuccess and SubmitClickListener dereference
        // accountState, so they depend on this method having run.
        accountState = (LoginStatePacket) NetManager.getInstance().getPacket(20007);
        final LinearLayout panel = (LinearLayout) layout.findViewById(ViewIds.account_form_layout);
        saveCheckBox = (CheckBox) layout.findViewById(ViewIds.save_password_checkbox);
        panel.setVisibility(View.VISIBLE);
        // Net effect: the hint is visible only when the state is not 1 and
        // GameActivity.observingGameState is true, which is the same condition under which
        // SubmitClickListener asks for confirmation first.
        if (accountState.state == 1) {
            hintView.setVisibility(View.GONE);
        } else {
            if (!GameActivity.observingGameState) {
                hintView.setVisibility(View.GONE);
            } else {
                hintView.setVisibility(View.VISIBLE);
            }
        }

        emailInput = ((EditText) layout.findViewById(ViewIds.email_input));
        passwordInput = ((EditText) layout.findViewById(ViewIds.password_input));

        emailInput.setImeOptions(6);
        passwordInput.setImeOptions(6);

        emailInput.clearFocus();
        passwordInput.clearFocus();
        return layout;
    }

    @Override
    public View createFooterView() {
        final ViewGroup layout = (ViewGroup) View.inflate(context, LayoutIds2.change_account_footer, null);
        ((Button) layout.findViewById(ViewIds.retrieve_password_button)).setOnClickListener(new DialogClickListener(this));
        ((Button) layout.findViewById(ViewIds.account_submit_button)).setOnClickListener(new SubmitClickListener(this));
        return layout;
    }

    @Override
    public void onDismissed() {
        if (!GameActivity.observingGameState) {
            GameActivity.activeInstance.exitGame();
        }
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
