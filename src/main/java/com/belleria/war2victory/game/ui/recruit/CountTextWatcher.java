/*
 * Marks the recruit dialog's count as edited after any text change. The dialog's update method
 * then reparses and clamps the count, so this callback only sets a flag.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.text.Editable;
import android.text.TextWatcher;

final class CountTextWatcher implements TextWatcher {
	final RecruitDialog owner;

	CountTextWatcher(RecruitDialog owner) {
		this.owner = owner;
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	public final void afterTextChanged(Editable s) {
		owner.textChanged = true;
	}
}
