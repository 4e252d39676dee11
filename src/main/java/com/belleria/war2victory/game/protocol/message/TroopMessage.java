/*
 * Carries a slot, a recruit window and a limit byte that starts at 20; id 59.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.ui.detail2.RecruitWindow;

public final class TroopMessage implements Message2 {
	public byte limit = 20;
	public int slot;
	public RecruitWindow window;

	@Override
	public final int getMessageId() {
		return 59;
	}
}
