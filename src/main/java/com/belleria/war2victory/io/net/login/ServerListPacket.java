/*
 * Holds the server id range, name, status and URL as caller-set strings that describe() joins
 * after messageType. The reply is ignored, so none of these fields is ever filled from the
 * network.
 */
package com.belleria.war2victory.io.net.login;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/** 服务器列表 */
public final class ServerListPacket extends NetRequest {
	public String maxId;
	public String minId;
	public String serverName;
	public String serverStatus;
	public String serverUrl;

	public ServerListPacket() {
		messageType = 20008;
	}

	@Override
	public final String describe() {
		return messageType + "," + minId + "," + maxId + "," + serverName + ","
				+ serverStatus + "," + serverUrl;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
	}
}
