/*
 * Mirrors FirstFieldWatcher for the other field: send is enabled only when the watched text and
 * nameInput are both non-blank after trimming.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.text.Editable;
import android.text.TextWatcher;

final class SecondFieldWatcher implements
		TextWatcher {
	final MailComposePage owner;

	SecondFieldWatcher(MailComposePage o) {
		this.owner = o;
	}

	public final void afterTextChanged(final Editable editable) {
		this.owner.sendButton.setEnabled(editable.toString().trim()
				.length() > 0 && this.owner.nameInput.getText().toString().trim().length() > 0);
	}

	/**
	 * Required by TextWatcher; this callback and the next do nothing.
	 */
	public final void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) {
	}

	public final void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
	}
}
