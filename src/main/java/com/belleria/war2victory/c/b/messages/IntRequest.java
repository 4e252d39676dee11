/*
 * Builds message 1055 as "1055,<value>," from one int, where value is 0 until setValue is called.
 * Replies are ignored.
 */
package com.belleria.war2victory.c.b.messages;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/**
 * 整数请求
 */
public final class IntRequest extends NetRequest {
	
	/** 数值 */
	private int value;

	public IntRequest() {
		messageType = 1055;
	}

	@Override
	public String buildRequest() {
		return messageType + "," + value + ",";
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public void parseResponse(PropertyTable pt, int count) {
	}

}
