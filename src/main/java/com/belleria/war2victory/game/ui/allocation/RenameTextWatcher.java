/*
 * Enables the rename submit button only while the field holds non-blank text; it does not check
 * for a null button, because RenameDialog attaches it only after the button is assigned.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.text.Editable;
import android.text.TextWatcher;

final class RenameTextWatcher implements TextWatcher {
    final RenameDialog owner;

    RenameTextWatcher(RenameDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.owner.submitButton.setEnabled(editable.toString().trim().length() > 0);
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
