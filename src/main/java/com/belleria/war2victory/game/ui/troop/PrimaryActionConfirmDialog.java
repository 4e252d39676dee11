/*
 * Confirmation dialog for the primary row action. Confirming fills a new trade message on the
 * adapter with the page's power, the stage node and the row's value, then hands it to registry
 * handler 7 through the adapter's setHandler.
 */
package com.belleria.war2victory.game.ui.troop;

import android.content.Context;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.TradeMessage;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

final class PrimaryActionConfirmDialog extends MessageDialog {
	private final long[] ids;
	final PrimaryActionClickListener listener;
	
	PrimaryActionConfirmDialog(PrimaryActionClickListener listener, Context context, int textRes, long[] ids) {
		super(context, textRes);
		this.listener = listener;
		this.ids = ids;
	}

	@Override
	public final void onConfirm() {
		listener.adapter.tradeMessage = new TradeMessage();
		listener.adapter.tradeMessage.amount = listener.adapter.page.power;
		listener.adapter.tradeMessage.node = listener.adapter.page.stageNode;
		listener.adapter.tradeMessage.cost = ids[0];
		// actionMode must be 0 before the dispatch below, because the adapter's setHandler
		// forwards the trade message only in mode 0, and a deploy click leaves it at 1.
		listener.adapter.actionMode = 0;
		listener.adapter.setHandler(HandlerRegistry.getInstance().getHandler(7));
	}
}
