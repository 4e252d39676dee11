/*
 * Groups a recruit request, a troop page and an owner node, and uses whatever level holds as its
 * message id.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.notice.RecruitRequest;
import com.belleria.war2victory.game.ui.troop.TroopPage;

public final class CityInfoPacket implements Message2 {
	public RecruitRequest city;
	public TroopPage cityName;
	/**
	 * Defaults to 3 and is returned by getMessageId, so assigning level changes the id.
	 */
	public int level = 3;
	public StageNode owner;

	@Override
	public final int getMessageId() {
		return this.level;
	}
}
