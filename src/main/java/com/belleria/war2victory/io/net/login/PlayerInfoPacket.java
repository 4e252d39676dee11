/*
 * Sends playerName and playerId after messageType and takes only the portrait string from the
 * reply, leaving the name and id as the caller set them.
 */
package com.belleria.war2victory.io.net.login;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/** 玩家信息 */
public final class PlayerInfoPacket extends NetRequest {
	// 头像
	public String portrait;
	// 玩家名
	public String playerName;
	/**
	 * Set by the caller before sending; parseResponse never writes this field or playerName.
	 */
	public String playerId;

	public PlayerInfoPacket() {
		messageType = 20004;
	}

	@Override
	public final String describe() {
		return messageType + "," + playerName + "," + playerId;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
		switch (offset) {
		case 1:
			byte[] temp = pt.getByteArray("data");
			ByteReader byteReader = new ByteReader(temp);
			// 头像
			portrait = byteReader.readString();
			break;
		default:
			break;
		}
	}
}
