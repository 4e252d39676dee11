/*
 * A type 1202 request with no payload fields; any reply is accepted without being read.
 */
package com.belleria.war2victory.net.detail;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class NoticePacket extends NetRequest {

	@Override
	public final void parseResponse(PropertyTable data, int code) {
		// 此处不作处理
	}

	public NoticePacket() {
		messageType = 1202;
	}

}
