/*
 * Pairs a campaign IntPair with a HeroInfo route and always reports message id 5.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.notice.IntPair;
import com.belleria.war2victory.message.battle.HeroInfo;

public final class CampaignPacket implements Message2 {
	public IntPair campaign;
	public HeroInfo route;

	@Override
	public final int getMessageId() {
		return 0x5;
	}
}
