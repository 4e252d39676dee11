/*
 * Enables InputDialogPanel's submit button only while the name field has text: typing "a" enables
 * it, and deleting back to "" disables it.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.text.Editable;
import android.text.TextWatcher;

final class TextChangeWatcher implements TextWatcher
{
    final InputDialogPanel owner;
    
    TextChangeWatcher(final InputDialogPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
        // The watcher can fire before createFooterView has assigned submitButton, so it skips the
        // update while the button is still null.
        if (this.owner.submitButton != null) {
            this.owner.submitButton.setEnabled(editable.length() > 0);
        }
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
