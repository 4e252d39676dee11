/*
 * Keeps the compose page's send button enabled only while both the watched field and textInput
 * hold non-blank text.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.text.Editable;
import android.text.TextWatcher;

final class FirstFieldWatcher implements
		TextWatcher {
	final MailComposePage owner;

	FirstFieldWatcher(MailComposePage o) {
		this.owner = o;
	}

	/**
	 * Trimming makes whitespace-only input count as empty, so "  " keeps the button disabled.
	 */
	public final void afterTextChanged(final Editable editable) {
		this.owner.sendButton
				.setEnabled(editable.toString().trim().length() > 0 && this.owner.textInput.getText().toString().trim().length() > 0);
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
