/*
 * Requests message 1060 for one id and decodes the reply into a TeamInfo holding a leader's and an
 * owner's title and name.
 */
package com.belleria.war2victory.c.b.messages;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

/**
 * 保存详细信息应答包
 */
public final class DetailResponse extends NetRequest {

	/** 参数数值 */
	private long id;
	
	/** 详细信息队伍数据 */
	private TeamInfo detail;

	public DetailResponse() {
		messageType = 1060;
	}
	
	@Override
	public String buildRequest() {
		// Yields "1060,<id>," with a trailing comma. Before setId is called, id is 0.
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
		// Only count 1 builds a new TeamInfo. The four strings are read in order: leader title,
		// leader name, owner title, owner name.
		switch (count) {
			case 1 :
				byte[] bytes = pt.getByteArray("data");
				ByteReader reader = new ByteReader(bytes);
				detail = new TeamInfo();
				// 队长头衔
				detail.leaderTitle = reader.readString();
				// 队长名
				detail.leaderName = reader.readString();
				// 首领头衔
				detail.ownerTitle = reader.readString();
				// 首领名
				detail.ownerName = reader.readString();
				break;
		}
	}
	
	/**
	 * 获取详细信息
	 */
	public TeamInfo getDetail() {
		// Returns null until a count-1 response has been parsed.
		return detail;
	}

}
