/*
 * Sends the point set by setPoint as messageType, x and y joined by commas with a trailing comma,
 * and ignores the reply. For example, setPoint(3, 7) gives "1134,3,7,".
 */
package com.belleria.war2victory.io.net.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/** 请求定点信息 */
public final class PointStatePacket extends NetRequest {
	private int pointX;
	private int pointY;

	public PointStatePacket() {
		messageType = 1134;
	}

	@Override
	public final String describe() {
		return messageType + "," + pointX + "," + pointY + ",";
	}

	public final void setPoint(int pointX, int pointY) {
		this.pointX = pointX;
		this.pointY = pointY;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
	}
}
