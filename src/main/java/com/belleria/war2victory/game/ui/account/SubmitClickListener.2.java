package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class SubmitClickListener implements View.OnClickListener {

    private final LoginBindingPage page;

    SubmitClickListener(final LoginBindingPage owner) {
        super();
        page = owner;
    }

    // OnClickListener
    @Override
    public final void onClick(final View view) {
        // Inputs are trimmed, so a field of only spaces counts as empty.
        page.email = page.emailInput.getText().toString().trim();
        page.password = page.passwordInput.getText().toString().trim();
        page.confirmPassword = page.confirmInput.getText().toString().trim();
        // Checks run in order: empty fields, email format, match, then length. Only the first
        // failure is shown.
        if (!"".equals(page.email) && !"".equals(page.password) && !"".equals(page.confirmPassword)) {
            // "a.b-c@x-y.com" passes. "a@b" fails because the domain needs at least one dot.
            if (!page.email.matches("^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$")) {
                PanelManager.show(page.context, new TextDialog(page.context, StringIds2.invalidEmail));
            } else if (!page.password.equals(page.confirmPassword)) {
                PanelManager.show(page.context, new TextDialog(page.context, StringIds2.passwordMismatch));
            } else if (page.password.length() < 6 || page.confirmPassword.length() < 6) {
                // Both values are equal at this point, so this means at least 6 characters after
                // trimming.
                PanelManager.show(page.context, new TextDialog(page.context, StringIds2.passwordTooShort));
            } else {
                // The overlay is hidden again by LoginBindingPage's onEmail, onWid or onResult.
                GameActivity.activeInstance.showOverlay();
                if (page.callback != null) {
                    // The email is passed again as the fourth argument.
                    page.callback.onLogin(page.email, page.password, page.confirmPassword, page.email);
                }
            }
        } else {
            PanelManager.show(page.context, new TextDialog(page.context, StringIds2.emptyFields));
        }
    }

}
