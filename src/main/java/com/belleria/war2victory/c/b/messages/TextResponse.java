/*
 * Requests message 1062 for one id and keeps the single string decoded from the reply. Writes and
 * reads of that string share one lock.
 */
package com.belleria.war2victory.c.b.messages;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

/**
 * 文本应答包
 */
public final class TextResponse extends NetRequest {

	/** 参数数值 */
	private long id;
	
	/** 文本 */
	private String text;
	
	/** 数据锁 */
	private Object lock;

	public TextResponse() {
		lock = new Object();
		messageType = 1062;
	}
	
	@Override
	public String buildRequest() {
		return messageType + "," + id + ",";
	}
	
	/**
	 * @param value the value to set
	 */
	public void setId(long value) {
		id = value;
	}

	@Override
	public void parseResponse(PropertyTable pt, int count) {
		// The lock lets getText, running on another thread, see the string once parsing has stored
		// it.
		synchronized (lock) {
			switch (count) {
				case 1 :
					byte[] bytes = pt.getByteArray("data");
					ByteReader reader = new ByteReader(bytes);
					text = reader.readString();
					break;
			}			
		}
	}
	
	/**
	 * 获取文本
	 */
	public String getText() {
		// Returns null until a count-1 response has been parsed.
		synchronized (lock) {
			return text;			
		}
	}

}
