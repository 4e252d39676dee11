/*
 * Its show resets the form every time, and its buttons go to sibling listeners: submit to
 * InputSubmitListener, forgot-password to InputConfirmListener, close to InputDismissListener.
 * submit shows the loading overlay before passing the credentials on, and show hides it again, so
 * the overlay covers the wait between a submission and the form coming back. Cancelling opens a
 * ConfirmDialog.
 */
package com.belleria.war2victory.game.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belleria.sdk.account.AccountManager;
import com.belleria.sdk.core.callback.PairCallback;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;

/**
 * Login form dialog. Submitted name and password go to listener, the PairCallback given at
 * construction and given again by GameActivity.onPrepareDialog each time dialog 14 shows.
 */
public final class InputDialog extends Dialog {
    /**
     * name and password are filled by InputSubmitListener with the trimmed field text just before
     * submit.
     */
    String name;
    String password;
    CheckBox rememberCheck;
    EditText nameInput;
    EditText passwordInput;
    public PairCallback listener;
    /**
     * Bound to the close button, which only dismisses; show hides it each time.
     */
    private Button confirmButton;
    /**
     * Bound to the forgot-password button; show makes it visible each time.
     */
    private Button cancelButton;
    private LinearLayout formLayout;

    public InputDialog(final Context ctx, final int theme, final PairCallback listener) {
        super(ctx, theme);
        this.listener = listener;
        final View rootView = View.inflate(ctx, LayoutIds2.loginInputDialog, null);
        
        confirmButton = (Button) rootView.findViewById(ViewIds.loginCloseButton);
        confirmButton.setOnClickListener(new InputDismissListener(this));
        cancelButton = (Button) rootView.findViewById(ViewIds.forgotPasswordButton);
        cancelButton.setOnClickListener(new InputConfirmListener(this));
        nameInput = (EditText) rootView.findViewById(ViewIds.nameInput);
        passwordInput = (EditText) rootView.findViewById(ViewIds.passwordInput);
        rememberCheck = (CheckBox) rootView.findViewById(ViewIds.rememberCheck);
        final Button okBtn = (Button) rootView.findViewById(ViewIds.loginSubmitButton);
        okBtn.setOnClickListener(new InputSubmitListener(this));
        formLayout = (LinearLayout) rootView.findViewById(ViewIds.loginFormLayout);
        setContentView(rootView);
    }

    public final void submit(final String name, final String password) {
    	GameActivity.activeInstance.showOverlay();
        listener.onPair(name, password);
    }

    @Override
    public final void cancel() {
        // Cancel, including back, closes the form and then opens a new ConfirmDialog, so leaving
        // leads to the exit, retry or give-up choice.
        super.cancel();
        new ConfirmDialog(getContext()).show();
    }

    @Override
    public final void show() {
    	// Hides the overlay that submit showed, since the form is back for input.
    	GameActivity.activeInstance.hideOverlay();
        
    	// GameActivity.initialized is consumed once: the first show after it is set keeps the name
    	// field and clears the flag, and every later show refills the name from the primary
    	// store's last user name.
    	if(GameActivity.initialized){
			GameActivity.initialized = false;
		}else {
			nameInput.setText(AccountManager.getPrimaryStore().getLastUserName());
		}
        nameInput.setEnabled(true);
        confirmButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        formLayout.setVisibility(View.VISIBLE);
         
        // Each show restores the password hint and checks remember, whatever the user chose last
        // time.
        passwordInput.setHint(StringIds2.passwordHint);
        rememberCheck.setChecked(true);
        super.show();
    }
}
