/*
 * Builds a message 92 carrying the panel unit's id and the panel's listener value, stores it on
 * the panel and sends it through handler 111. The order must be set first, because setHandler
 * passes panel.order as it is.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.MessageHandler;

final class SendOrderClickListener implements View.OnClickListener {
	final TabbedDetailPanel panel;

	SendOrderClickListener(TabbedDetailPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		panel.order = new com.belleria.war2victory.game.protocol.message.TypedTimeMessage();
		panel.order.time = panel.city.id;
		panel.order.page = panel.getListener();
		panel.order.setMessageId(92);
		HandlerRegistry reg = HandlerRegistry.getInstance();
		MessageHandler handler = reg.getHandler(111);
		panel.setHandler(handler);
	}
}
