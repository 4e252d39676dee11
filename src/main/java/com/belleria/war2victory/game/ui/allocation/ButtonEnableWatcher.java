/*
 * Keeps the submit button of a SelectNameDialog enabled only while its name field holds non-blank
 * text, checking again after every edit.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.text.Editable;
import android.text.TextWatcher;

final class ButtonEnableWatcher implements TextWatcher {
    final SelectNameDialog owner;

    ButtonEnableWatcher(SelectNameDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The button is created with the footer, so edits made before it exists are skipped;
        // trimming keeps input of only spaces from enabling it.
        if (this.owner.submitButton != null) {
            this.owner.submitButton.setEnabled(editable.toString().trim().length() > 0);
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
