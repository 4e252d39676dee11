/*
 * On click, fills one reusable MailMessage with the panel's target id and pending text and passes
 * it to the handler the registry returns for 88.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MailMessage;
import com.belleria.war2victory.game.protocol.message.MessageHandler;

final class ChatQueryClickListener implements View.OnClickListener, HandlerSetter {

	MailMessage request;
	final ChatPanel panel;

	ChatQueryClickListener(ChatPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void setHandler(MessageHandler handler) {
		handler.handle(this.request);
	}

	@Override
	public final void onClick(View view) {
		// Created on the first click with flag 2 and the panel as its page; later clicks only
		// refresh the id and subject on the same object.
		if (this.request == null) {
			this.request = new MailMessage();
			this.request.flag = 2;
			this.request.page = this.panel;
		}

		this.request.mailId = this.panel.targetId;
		this.request.subject = this.panel.pendingText;
		this.setHandler(HandlerRegistry.getInstance().getHandler(88));
	}
}
