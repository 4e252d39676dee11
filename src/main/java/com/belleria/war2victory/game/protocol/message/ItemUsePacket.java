/*
 * Bundles an item request, a target Unit and a page reference under message id 12, which
 * HandlerRegistry maps to ForwardingHandler12.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.game.notice.ItemRequest;
import com.belleria.war2victory.game.ui.page.BasePage;

public final class ItemUsePacket implements Message2 {
	public ItemRequest item;
	public Unit target;
	public BasePage dialog;

	@Override
	public final int getMessageId() {
		return 12;
	}
}
