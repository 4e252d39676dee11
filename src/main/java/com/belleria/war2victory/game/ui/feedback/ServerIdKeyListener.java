package com.belleria.war2victory.game.ui.feedback;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Lets only digits into the server id field, since SubmitClickListener parses it as an int.
 */
class ServerIdKeyListener extends NumberKeyListener {
	private static final char[] DIGITS = "0123456789".toCharArray();

	final FeedbackView owner;

	ServerIdKeyListener(FeedbackView owner) {
		this.owner = owner;
	}

	@Override
	protected char[] getAcceptedChars() {
		return DIGITS;
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_NUMBER;
	}
}
