/*
 * Requests a match's details by id and decodes the reply into a new MatchData, under a lock that
 * getDetail also takes.
 */
package com.belleria.war2victory.io.net.game;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/** 赛事详情 */
public final class DetailPacket extends NetRequest {
	private MatchData detail;
	private long id;
	private Object lock;

	public DetailPacket() {
		lock = new Object();
		messageType = 1146;
	}

	@Override
	public final String describe() {
		return messageType + "," + id + ",";
	}

	public final void setId(long id) {
		this.id = id;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
		synchronized (lock) {
			switch (offset) {
			case 1:
				byte[] temp = pt.getByteArray("data");
				ByteReader byteReader = new ByteReader(temp);
				// A fresh MatchData is built for each reply, so earlier references keep their old
				// values. Its id is copied from the request, not read from the reply bytes.
				detail = new MatchData();
				detail.id = id;
				// 名称
				detail.name = byteReader.readString();
				// 时间
				detail.time = byteReader.readLong();
				// 主队
				detail.host = byteReader.readString();
				// 客队
				detail.guest = byteReader.readString();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Returns null until a reply with offset 1 has been parsed.
	 */
	public final MatchData getDetail() {
		synchronized (lock) {
			return detail;
		}
	}
}
