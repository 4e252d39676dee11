/*
 * Builds message 1053 from an id, an amount and a mode. The two setters fix the mode for you, and
 * no reply is decoded.
 */
package com.belleria.war2victory.c.b.messages;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/**
 * 扩展长整数请求
 */
public final class ExtendedLongRequest extends NetRequest {
	
	/** 主数值 */
	private long id;
	
	/** 附加数值 */
	private long amount;
	
	/** 模式 */
	private int mode;

	public ExtendedLongRequest() {
		messageType = 1053;
	}

	@Override
	public String buildRequest() {
		// For example, setSingle(42) yields "1053,42,-1,1," and setPair(42, 5) yields
		// "1053,42,5,0,".
		return messageType + "," + id + "," + amount + "," + mode + ",";
	}

	/**
	 * 设置单个数值
	 */
	public void setSingle(long id) {
		this.id = id;
		// In single mode the amount is always sent as -1.
		amount = -1;
		mode = 1;
	}

	/**
	 * 设置配对数值
	 */
	public void setPair(long id, long amount) {
		this.id = id;
		this.amount = amount;
		mode = 0;
	}

	@Override
	public void parseResponse(PropertyTable pt, int count) {
	}

}
