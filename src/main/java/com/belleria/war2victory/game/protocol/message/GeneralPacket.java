/*
 * Pairs a troop snapshot with a page reference and reports message id 13, which HandlerRegistry
 * maps to ForwardingHandler7.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.notice.TroopSnapshot;
import com.belleria.war2victory.game.ui.page.BasePage;

public final class GeneralPacket implements Message2 {
	public TroopSnapshot general;
	public BasePage dialog;

	@Override
	public final int getMessageId() {
		return 13;
	}
}
