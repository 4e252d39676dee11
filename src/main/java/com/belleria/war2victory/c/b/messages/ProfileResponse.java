/*
 * Requests message 1063 with an id and a flag byte, and decodes the reply into a ProfileInfo of
 * name, title, description and rank.
 */
package com.belleria.war2victory.c.b.messages;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

/**
 * 角色详细信息应答包
 */
public final class ProfileResponse extends NetRequest {

	/** 参数ID */
	private long id;
	
	/** 参数标志 */
	private byte flag;
	
	/** 角色详细信息 */
	private ProfileInfo info;

	public ProfileResponse() {
		messageType = 1063;
	}
	
	@Override
	public String buildRequest() {
		// For example, setIdAndFlag(8, (byte) 1) yields "1063,8,1,".
		return messageType + "," + id + "," + flag + ",";
	}
	
	/**
	 * 设置ID和标志
	 */
	public void setIdAndFlag(long idvalue, byte flagvalue) {
		id = idvalue;
		flag = flagvalue;
	}

	@Override
	public void parseResponse(PropertyTable pt, int count) {
		switch (count) {
			case 1 :
				// The name is read before the title, which is the reverse of their order in
				// ProfileInfo. The byte layout decides the order.
				byte[] bytes = pt.getByteArray("data");
				ByteReader reader = new ByteReader(bytes);
				info = new ProfileInfo();
				// 角色名
				info.name = reader.readString();
				// 头衔
				info.title = reader.readString();
				// 描述
				info.description = reader.readString();
				// 排名
				info.rank = reader.readByte();
				break;
		}
	}
	
	/**
	 * 获取详细信息
	 */
	public ProfileInfo getInfo() {
		// Returns null until a count-1 response has been parsed.
		return info;
	}

}
