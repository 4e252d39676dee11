/*
 * Carries a count and a page reference under fixed message id 62.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.ui.page.BasePage;

public final class ReinforcePacket implements Message2 {
	public int count;
	public BasePage army;

	@Override
	public final int getMessageId() {
		return 62;
	}
}
