/*
 * Sends the screen width and GameConfig.imei with an empty field between them. The reply's string
 * goes into the static GameConfig.logTag instead of a field of this packet, so the value outlives
 * the packet and is what LoginStatePacket's describe() appends.
 */
package com.belleria.war2victory.io.net.login;

import com.belleria.war2victory.GlobalConfig;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetRequest;

/** 服务器参数 */
public final class ServerConfigPacket extends NetRequest {

	public ServerConfigPacket() {
		messageType = 20003;
	}

	@Override
	public final String describe() {
		return messageType + "," + GlobalConfig.screenWidth + ",,"
				+ GameConfig.imei;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
		switch (offset) {
		case 1:
			byte[] temp = pt.getByteArray("data");
			ByteReader byteReader = new ByteReader(temp);
			GameConfig.logTag = byteReader.readString();
			break;
		default:
			break;
		}
	}
}
