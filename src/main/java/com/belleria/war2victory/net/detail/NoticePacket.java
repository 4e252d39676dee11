package com.belleria.war2victory.net.detail;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.net.BasePacket;

/**
 * Message 1202. Its reply carries nothing the client keeps.
 */
public final class NoticePacket extends BasePacket {

	@Override
	public final void parseResponse(PropertyTable data, int code) {
		// 此处不作处理
	}

	public NoticePacket() {
		messageType = 1202;
	}

}
