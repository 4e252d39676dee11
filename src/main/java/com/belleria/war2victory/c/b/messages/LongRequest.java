/*
 * Builds message 1061 as "1061,<value>," from one long, where value is 0 until setValue is called.
 * Replies are ignored.
 */
package com.belleria.war2victory.c.b.messages;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/**
 * 长整数请求包
 */
public final class LongRequest extends NetRequest {
	
	/** 数值 */
	private long value;

	public LongRequest() {
		messageType = 1061;
	}

	@Override
	public String buildRequest() {
		return messageType + "," + value + ",";
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(long value) {
		this.value = value;
	}

	@Override
	public void parseResponse(PropertyTable pt, int count) {
	}

}
