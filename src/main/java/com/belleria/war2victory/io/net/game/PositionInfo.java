/*
 * Holds x, y, width and state from a UnitInfoPacket reply, and keeps a link back to that packet.
 */
package com.belleria.war2victory.io.net.game;

public final class PositionInfo {
	public int state;
	final UnitInfoPacket unitInfo;
	public int width;
	public int x;
	public int y;

	public PositionInfo(UnitInfoPacket unitInfo) {
		this.unitInfo = unitInfo;
	}
}
