/*
 * Holds item fields with set defaults (type -1, index and count 0, quantity 1, text non-null) plus
 * a trade dialog; id 41.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.ui.trade.TradeDialog;

public final class ItemDetailMessage implements Message2 {
	public byte type = -1;
	public int index = 0;
	public int count = 0;
	public int quantity = 1;
	public String text = "";
	public TradeDialog dialog;

	@Override
	public final int getMessageId() {
		return 41;
	}
}
