/*
 * Carries gold and food amounts with a page reference under fixed message id 82.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.ui.page.BasePage;

public final class TradePacket implements Message2 {
	public int gold;
	public int food;
	public BasePage dialog;

	@Override
	public final int getMessageId() {
		return 82;
	}
}
