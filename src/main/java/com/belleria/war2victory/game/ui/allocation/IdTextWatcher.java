/*
 * Enables the id dialog's submit button only while the field holds non-blank text, checked after
 * each edit, and does nothing until the footer has created the button.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.text.Editable;
import android.text.TextWatcher;

final class IdTextWatcher implements TextWatcher {
    final IdInputDialog owner;

    IdTextWatcher(IdInputDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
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
