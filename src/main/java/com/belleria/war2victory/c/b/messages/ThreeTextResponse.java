/*
 * Requests message 1064 with an id and a type byte, and stores three strings read in a fixed order
 * from the reply.
 */
package com.belleria.war2victory.c.b.messages;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

/**
 * 三文本应答包
 */
public final class ThreeTextResponse extends NetRequest {

	/** 参数ID */
	private long id;
	
	/** 参数类型 */
	private byte type;
	
	/** 标题 */
	private String title;
	
	/** 副标题 */
	private String subtitle;
	
	/** 备注 */
	private String note;

	public ThreeTextResponse() {
		messageType = 1064;
	}
	
	@Override
	public String buildRequest() {
		// For example, setIdAndType(12, (byte) 2) yields "1064,12,2,".
		return messageType + "," + id + "," + type + ",";
	}
	
	/**
	 * 设置ID和类型
	 */
	public void setIdAndType(long idvalue, byte typevalue) {
		id = idvalue;
		type = typevalue;
	}

	@Override
	public void parseResponse(PropertyTable pt, int count) {
		// Only count 1 is decoded. Title, subtitle and note must appear in that order in the data.
		switch (count) {
			case 1 :
				byte[] bytes = pt.getByteArray("data");
				ByteReader reader = new ByteReader(bytes);
				// 标题
				title = reader.readString();
				// 副标题
				subtitle = reader.readString();
				// 备注
				note = reader.readString();
				break;
		}
	}
	
	/**
	 * 获取标题
	 */
	public String getTitle() {
		// This getter and the two below return null until a response has been parsed. Unlike
		// TextResponse, none of them takes a lock.
		return title;
	}

	/**
	 * 获取副标题
	 */
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * 获取备注
	 */
	public String getNote() {
		return note;
	}

}
