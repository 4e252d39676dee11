/*
 * Holds a stage node plus from and to ids, always reporting message id 6.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.map.StageNode;

public final class MoveUnitPacket implements Message2 {
	public StageNode unit;

	public long fromId;

	public long toId;

	@Override
	public final int getMessageId() {
		return 0x6;
	}
}
