/*
 * Queries login state by sending GameConfig.logTag, the static value that ServerConfigPacket's
 * reply writes, so this request carries whatever tag that reply last stored. The reply gives a
 * state byte followed by a token string, both kept in public fields.
 */
package com.belleria.war2victory.io.net.login;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetRequest;

/** 帐号登录状态 */
public final class LoginStatePacket extends NetRequest {
	public byte state;
	public String token;

	public LoginStatePacket() {
		messageType = 20007;
	}

	@Override
	public final String describe() {
		return messageType + "," + GameConfig.logTag;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
		switch (offset) {
		case 1:
			byte[] temp = pt.getByteArray("data");
			ByteReader byteReader = new ByteReader(temp);
			// 状态
			state = byteReader.readByte();
			// token
			token = byteReader.readString();
			break;
		default:
			break;
		}
	}
}
