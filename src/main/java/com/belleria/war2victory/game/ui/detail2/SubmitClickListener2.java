package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;

final class SubmitClickListener2 implements android.view.View.OnClickListener {
	final MailComposePage owner;

	SubmitClickListener2(MailComposePage o) {
		this.owner = o;
	}

	/**
	 * Copies all three fields untrimmed into the shared request before sending. The watchers gate
	 * the button only on name and text.
	 */
	public final void onClick(final View v) {
		this.owner.request.name = this.owner.nameInput.getText().toString();
		this.owner.request.text = this.owner.textInput.getText().toString();
		this.owner.request.extra = this.owner.extraInput.getText().toString();
		this.owner.sendRequest(HandlerRegistry.getInstance().getHandler(76));
	}
}
