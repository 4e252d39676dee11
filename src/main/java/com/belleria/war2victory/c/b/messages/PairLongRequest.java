/*
 * Builds message 1052 from two longs, so setPair(3, 4) yields "1052,3,4,". No reply is decoded.
 */
package com.belleria.war2victory.c.b.messages;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/**
 * 配对长整数请求
 */
public final class PairLongRequest extends NetRequest {
	
	/** 数值1 */
	private long first;
	
	/** 数值2 */
	private long second;

	public PairLongRequest() {
		messageType = 1052;
	}

	@Override
	public String buildRequest() {
		return messageType + "," + first + "," + second + ",";
	}

	/**
	 * 设置配对数值
	 */
	public void setPair(long first, long second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public void parseResponse(PropertyTable pt, int count) {
	}

}
