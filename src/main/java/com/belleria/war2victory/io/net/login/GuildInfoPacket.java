/*
 * Sends guildName and guildId after messageType. The reply supplies only the emblem string, so the
 * other fields keep whatever the caller set.
 */
package com.belleria.war2victory.io.net.login;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/** 联盟信息 */
public final class GuildInfoPacket extends NetRequest {
	// 盟旗
	public String emblem;
	// 联盟名
	public String guildName;
	// 联盟ID
	public String guildId;

	public GuildInfoPacket() {
		messageType = 20006;
	}

	@Override
	public final String describe() {
		// The fields are public, and any left unset print as null, for example "20006,null,null".
		return messageType + "," + guildName + "," + guildId;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
		switch (offset) {
		case 1:
			byte[] temp = pt.getByteArray("data");
			ByteReader byteReader = new ByteReader(temp);
			// 盟旗
			emblem = byteReader.readString();
			break;
		default:
			break;
		}
	}
}
