package com.belleria.war2victory.io.net.game;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/** 单位相关信息 */
public final class UnitInfoPacket extends NetRequest {
	public long id;
	public int level;
	public PositionInfo position;
	public int x;
	public int y;

	public UnitInfoPacket() {
		messageType = 1149;
		// position is created once and filled in place by every reply.
		position = new PositionInfo(this);
	}

	@Override
	public final String describe() {
		return messageType + "," + id + "," + x + "," + y + "," + level;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
		switch (offset) {
		case 1:
			byte[] temp = pt.getByteArray("data");
			ByteReader byteReader = new ByteReader(temp);
			// The reply fills the shared PositionInfo with x, y, width and the unit's state. This packet's
			// own x and y are only sent and never updated.
			PositionInfo positionInfo = position;
			// x
			positionInfo.x = byteReader.readInt();
			// y
			positionInfo.y = byteReader.readInt();
			// width
			positionInfo.width = byteReader.readInt();
			positionInfo.state = byteReader.readInt();
			break;
		default:
			break;
		}
	}
}
