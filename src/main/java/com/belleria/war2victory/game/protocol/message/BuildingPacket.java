/*
 * Wraps a building Event and derives the message id from that event's kind, so one packet type
 * serves several ids.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.notice.Event;

public final class BuildingPacket implements Message2 {
	public String buildingName;
	public Event building;
	public StageNode owner;

	public BuildingPacket(Event building) {
		this.building = building;
	}

	@Override
	public final int getMessageId() {
		int messageId;
		// The id is read from building.kind on every call, so building must be non-null here, and
		// changing kind later changes the id.
		switch (this.building.kind) {
		case 1:
		case 5:
		case 6:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 14:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 25:
		case 27:
		case 100:
		case 101:
			messageId = 0x9;
			break;
		case 2:
			messageId = 17;
			break;
		case 3:
			messageId = 35;
			break;
		case 7:
			messageId = 52;
			break;
		case 15:
			messageId = 54;
			break;
		case 16:
			messageId = 34;
			break;
		case 17:
			messageId = 47;
			break;
		case 24:
			messageId = 50;
			break;
		// Any kind not listed, such as 4, 13 or 26, yields -1.
		default:
			messageId = -1;
			break;
		}
		return messageId;
	}
}
