/*
 * On each tap, copies the current texts of the compose page's name, text and extra inputs into the
 * page's request object, then sets the page's handler to entry 76 of the HandlerRegistry.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;

final class SendClickListener implements android.view.View.OnClickListener {
	final MailComposePage owner;

	SendClickListener(MailComposePage o) {
		this.owner = o;
	}

	public final void onClick(final View v) {
		this.owner.request.account = this.owner.nameInput.getText().toString();
		this.owner.request.email = this.owner.textInput.getText().toString();
		this.owner.request.password = this.owner.extraInput.getText().toString();
		this.owner.setHandler(HandlerRegistry.getInstance().getHandler(76));
	}
}
