/*
 * Page that collects an email, a password and a confirmation for binding an account, with a footer
 * of EULA and Submit buttons. SDK callbacks drive it: onAuth stores the LoginCallback and restores
 * the page, onEmail fills the AccountPacket for message 20035 and sends it with this page as
 * listener, and onWid shows the given text. onResult handles replies 20005 and 20035. Both hide
 * the overlay; a result code of 1 goes through onLoginSuccess, which closes the page and shows a
 * success dialog, and any other code shows the server's error message.
 */
package com.belleria.war2victory.game.ui.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.flurry.android.FlurryAgent;
import com.belleria.sdk.core.callback.AuthCallback;
import com.belleria.sdk.core.callback.LoginCallback;
import com.belleria.sdk.core.callback.UserInfoCallback;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.net.login.AccountPacket;
import com.belleria.war2victory.io.net.login.LoginStatePacket;
import com.belleria.war2victory.io.net.login.RoleInfoPacket;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;

public final class LoginBindingPage extends BottomBarPage implements UserInfoCallback, AuthCallback,
                                                         ResultListener {

    /**
     * Assigned in createContentView, so these stay null until the content view has been created.
     */
    protected EditText emailInput;
    protected EditText passwordInput;
    protected EditText confirmInput;
    protected String email;
    protected String password;
    protected String confirmPassword;
    /**
     * Set by onAuth.
     */
    protected LoginCallback callback;
    protected Context context;

    public LoginBindingPage(final Context ctx) {
        // Delegates to the two-argument constructor with no parent page.
        this(ctx, null);
    }

    public LoginBindingPage(final Context ctx, final BasePage parent) {
        super(ctx, parent);
        // createContentView and createFooterView inflate with this context field, so it is
        // assigned before build().
        context = ctx;
        setRecordId(1002);
        setTitleRes(StringIds2.loginBindingTitle);
        build();
        FlurryAgent.logEvent("LoginAndBinding_Dialog");
    }

    /**
     * Wraps the text in a TextDialog shown through PanelManager; it is used for server errors and
     * for onWid messages.
     */
    private void showMessage(final String message) {
        PanelManager.show(context, new TextDialog(context, message));
    }

    /**
     * Receives a string from the matching reply: the role name for 20005, the account token for
     * 20035. It fills the LoginStatePacket for 20007 with state 1 and that string, logs the
     * success event, closes this page and then shows the success text.
     */
    private void onLoginSuccess(String token) {
        LoginStatePacket packet = (LoginStatePacket) NetManager.getInstance().createPacket(20007);
        packet.state = 1;
        packet.token = token;
        FlurryAgent.logEvent("LoginAndBinding_success");
        finishLogin();
        PanelManager.show(context, new TextDialog(context, StringIds2.loginBindingSuccess));
    }

    /**
     * Closes this page once the account is bound.
     */
    private void finishLogin() {
        exit();
    }

    // AuthCallback
    @Override
    public final void onAuth(final LoginCallback loginCallback) {
        // The callback is stored before restore() is called.
        callback = loginCallback;
        restore();
    }

    // ResultListener
    @Override
    public final void onResult(final NetRequest basePacket) {
        // Only message types 20005 and 20035 are handled; any other type is ignored. For both
        // handled types, hideOverlay runs before the result code is checked, so the overlay is
        // removed on success and on failure alike.
        switch (basePacket.messageType) {
            case 20005: {
                GameActivity.activeInstance.hideOverlay();
                if (basePacket.resultCode == 1) {
                    // createPacket is asked for the 20005 packet, and its role name is passed on
                    // as the token.
                    RoleInfoPacket packet = (RoleInfoPacket) NetManager.getInstance().createPacket(20005);
                    onLoginSuccess(packet.roleName);
                } else {
                    showMessage(basePacket.errorMessage);
                }
                break;
            }
            case 20035: {
                GameActivity.activeInstance.hideOverlay();
                if (basePacket.resultCode == 1) {
                    AccountPacket packet = (AccountPacket) NetManager.getInstance().createPacket(20035);
                    onLoginSuccess(packet.getToken());
                } else {
                    showMessage(basePacket.errorMessage);
                }
                break;
            }
            default:
                break;
        }
    }

    // UserInfoCallback
    @Override
    public final void onEmail(final String string) {
        // Fills the 20035 AccountPacket with the given email string and GameConfig.logTag as
        // credentials. It then sends 20035 with this page as ResultListener, so the reply arrives
        // in onResult.
        GameActivity.activeInstance.hideOverlay();
        AccountPacket packet = (AccountPacket) NetManager.getInstance().createPacket(20035);
        packet.setCredentials(string, GameConfig.logTag);
        GameConfig.separator = email;

        NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] {20035});
    }

    // UserInfoCallback
    @Override
    public final void onWid(final String string) {
        // Called with a text instead of an email; the overlay is hidden and the text is shown
        // unchanged.
        GameActivity.activeInstance.hideOverlay();
        showMessage(string);
    }

    /**
     * Nothing is reloaded on refresh.
     */
    @Override
    public final void refresh() {
    }

    @Override
    public final View createFooterView() {
        // Each footer button gets a listener holding this page, and the EULA and Submit actions
        // live in those listener classes.
        ViewGroup bottomView = (ViewGroup) View.inflate(context, LayoutIds2.loginBindingFooter, null);
        Button eulaButton = (Button) bottomView.findViewById(ViewIds.eulaButton);
        eulaButton.setOnClickListener(new EulaClickListener(this));
        Button submitButton = (Button) bottomView.findViewById(ViewIds.submitButton);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        return bottomView;
    }

    @Override
    public final View createContentView() {
        ViewGroup pageView = (ViewGroup) View.inflate(context, LayoutIds2.loginBindingContent, null);
        emailInput = (EditText) pageView.findViewById(ViewIds.emailInput);
        passwordInput = (EditText) pageView.findViewById(ViewIds.passwordInput);
        confirmInput = (EditText) pageView.findViewById(ViewIds.confirmPasswordInput);
        // Each field offers a Done action on the soft keyboard, and focus is cleared so that no
        // field starts out focused.
        emailInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        passwordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        confirmInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        emailInput.clearFocus();
        passwordInput.clearFocus();
        confirmInput.clearFocus();
        return pageView;
    }

    /**
     * No work is done after the page transition.
     */
    @Override
    public final void onTransitionEnd() {
    }

}
