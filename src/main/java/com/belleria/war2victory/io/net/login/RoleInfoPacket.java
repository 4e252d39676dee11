/*
 * Sends the role's name, id, level and faction after messageType, all as strings, and reads only
 * the avatar string from the reply.
 */
package com.belleria.war2victory.io.net.login;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/** 角色信息 */
public final class RoleInfoPacket extends NetRequest {
	// 头像
	public String avatar;
	/**
	 * Set by the caller, like roleId, level and faction; no part of the reply updates any of them.
	 */
	public String roleName;
	// 角色ID
	public String roleId;
	// 等级
	public String level;
	// 门派信息
	public String faction;

	public RoleInfoPacket() {
		messageType = 20005;
	}

	@Override
	public final String describe() {
		return messageType + "," + roleName + "," + roleId + "," + level + ","
				+ faction;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
		switch (offset) {
		case 1:
			byte[] temp = pt.getByteArray("data");
			ByteReader byteReader = new ByteReader(temp);
			// 头像
			avatar = byteReader.readString();
			break;
		default:
			break;
		}
	}
}
